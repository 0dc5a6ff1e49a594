/*
 * Exercises the two panels through the UI as a user would, and checks that each change both shows
 * on screen and is still there after the activity is recreated. The settings test flips the four
 * switches away from their defaults. The style test hides the date, shows the battery, moves the
 * font size slider, picks colours, and adds, edits and deletes custom lines, then compares the
 * restored screen with savedSettings. A last test copies the group number to the clipboard.
 */
package garmeno.camera.watermark

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AddressGeocoder::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PanelsTest {
    val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain = grantingLocation(rule)

    /**
     * Restricts a text match to nodes inside the watermark overlay, so only the overlay's copy of
     * the text counts.
     */
    private fun inWatermark(text: String) = rule.onNode(hasText(text) and hasAnyAncestor(hasTestTag("watermark")))

    @Test
    fun settingsSwitchesChangeTheScreenAndAreKeptAfterRestart() {
        rule.onNodeWithText("设置").performClick()
        // The defaults are 启用水印, 拍照振动 and 拍照后编辑 on and 无背景水印 off. Each switch is asserted before
        // it is flipped, and turning 启用水印 off removes the overlay.
        rule.switchOf("启用水印").assertIsOn().performClick()
        rule.switchOf("拍照振动").assertIsOn().performClick()
        rule.switchOf("拍照后编辑").assertIsOn().performClick()
        rule.switchOf("无背景水印").assertIsOff().performClick()
        rule.onNodeWithTag("watermark").assertDoesNotExist()

        // After recreation the overlay is still gone and every switch holds its flipped state, so
        // the settings were persisted.
        rule.activityRule.scenario.recreate()
        rule.onNodeWithTag("watermark").assertDoesNotExist()
        rule.onNodeWithText("设置").performClick()
        rule.switchOf("启用水印").assertIsOff()
        rule.switchOf("拍照振动").assertIsOff()
        rule.switchOf("拍照后编辑").assertIsOff()
        rule.switchOf("无背景水印").assertIsOn()
    }

    @Test
    fun stylePanelChangesShowInTheWatermarkAndAreKeptAfterRestart() {
        rule.playDevice()
        rule.onNodeWithText("样式").performClick()
        rule.switchOf("日期").performClick()
        rule.switchOf("开启电池电量").performClick()
        // The 90% comes from playDevice's default level of 45 out of 50.
        inWatermark("电量：90%").assertExists()
        rule.onNodeWithText("日期：", substring = true).assertDoesNotExist()

        rule.onNodeWithTag("panel").performScrollToNode(hasText("字体大小", substring = true))
        // The font size slider is found by its range: 8 to 24 with 15 steps gives 17 stops one sp
        // apart, and it currently sits at 14. SetProgress to 20 changes the label to 20sp.
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(14f, 8f..24f, 15)))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(20f) }
        rule.onNodeWithText("字体大小: 20sp").assertExists()

        rule.onNodeWithTag("panel").performScrollToNode(hasText("背景颜色"))
        // Swatches are found by their content descriptions, and each must match a single node. The
        // saved category later holds them as textColor and backgroundColor.
        rule.onNodeWithContentDescription("#FFFF0000").performClick()
        rule.onNodeWithContentDescription("#CC000000").performClick()

        rule.onNodeWithTag("panel").performScrollToNode(hasText("添加自定义文字"))
        // Two taps add two custom lines. Each line is then opened through its edit icon by index,
        // filled in and confirmed, and it must then show in the overlay.
        rule.onNodeWithText("添加自定义文字").performClick()
        rule.onNodeWithText("添加自定义文字").performClick()
        for ((index, text) in listOf("第一行", "第二行").withIndex()) {
            rule.onAllNodesWithContentDescription("edit")[index].performClick()
            rule.onNode(hasSetTextAction()).performTextReplacement(text)
            rule.onNodeWithTag("panel").performScrollToNode(hasText("确定"))
            rule.onNodeWithText("确定").performClick()
            inWatermark(text).assertExists()
        }
        // Deleting the first entry leaves only 第二行, which is what customTexts holds after restart.
        rule.onAllNodesWithContentDescription("delete")[0].performClick()
        inWatermark("第一行").assertDoesNotExist()
        rule.onNodeWithText("关闭").performClick()

        rule.activityRule.scenario.recreate()
        inWatermark("电量：90%").assertExists()
        inWatermark("第二行").assertExists()
        rule.onNodeWithText("日期：", substring = true).assertDoesNotExist()
        val category = savedSettings(rule.activity).categories.first()
        // The text colour is saved with six digits as #FF0000, while the background colour keeps
        // its alpha as #CC000000.
        assertEquals(20f, category.textSizeSp)
        assertEquals("#FF0000", category.textColor)
        assertEquals("#CC000000", category.backgroundColor)
        assertEquals(listOf("第二行"), category.customTexts)
        rule.onNodeWithText("样式").performClick()
        rule.onNodeWithTag("panel").performScrollToNode(hasText("文字颜色"))
        // After restart the picked swatches are selected again and #80000000 is not, so the
        // selection follows the stored colour.
        rule.onNodeWithContentDescription("#FFFF0000").assertIsSelected()
        rule.onNodeWithTag("panel").performScrollToNode(hasText("背景颜色"))
        rule.onNodeWithContentDescription("#CC000000").assertIsSelected()
        rule.onNodeWithContentDescription("#80000000").assertIsNotSelected()
    }

    @Test
    fun groupCardCopiesTheGroupNumber() {
        rule.onNodeWithText("设置").performClick()
        rule.onNodeWithTag("panel").performScrollToNode(hasText("复制"))
        rule.onNodeWithText("复制").performClick()
        val clipboard = rule.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button puts 123456789 on the system clipboard and confirms it with a toast.
        assertEquals("123456789", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("已复制：123456789", ShadowToast.getTextOfLatestToast())
    }
}
