/*
 * Builds a fixed set of Compose composable lambdas and exposes them as shared values, so each
 * reader gets the same instance on every recomposition. Each property wraps a one-line forwarding
 * block in composableLambdaInstance, which gets its own integer key and false as the tracked flag.
 * The block only relays its arguments to a separately declared numbered function. Because the
 * holder is a Kotlin object, all 65 properties are created together, in declaration order, on
 * first access to any of them. Blocks either take a RowScope, ColumnScope or LazyItemScope
 * receiver first, or take only the Composer and the Int.
 */
package garmeno.camera.watermark

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * MainActivity 中可组合函数共用的单例 Lambda 实例。
 */
internal object ComposableSingletonsMainActivityKt {
  /**
   * 1270462326 is the key argument of composableLambdaInstance, and each invocation opens a
   * Compose restart group under it. Treat the number as an opaque identity; all 65 keys in this
   * object differ from one another.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1270462326, false,
      {
        // The RowScope receiver, the Composer and the Int bit mask describing changed arguments
        // are handed on unchanged and in the same order, so the target function sees exactly what
        // the calling container supplied.
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt1(p1, p2, p3)
      }).let(::slot)

  /**
   * Property numbers do not match target suffixes: lambda_1 calls suffix 1, but lambda_2 calls
   * suffix 12 and lambda_3 calls suffix 23. Across the object, each suffix from 1 to 65 is called
   * by exactly one property, so find a property's content by its call, not its index. The cast
   * pins the returned lambda object to the two-argument shape the property declares.
   */
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(165007, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt12(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * This is the first of only four ColumnScope blocks, lambda_3 to lambda_6, which fit content
   * slots that hand their lambda a column receiver. This one forwards to suffix 23.
   */
  internal val lambda_3: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(1429755654, false,
      {
        // Same pass-through as the row form, except that the receiver is a ColumnScope. Nothing
        // here reads or alters any of the three arguments.
        p1: ColumnScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt23(p1, p2, p3)
      }).let(::slot)

  /**
   * Forwards to suffix 34. Together, lambda_3 to lambda_6 target suffixes 23, 34, 45 and 56, and
   * those four numbers are skipped in the rising sequence used from lambda_10 on.
   */
  internal val lambda_4: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-204462673, false,
      {
        p1: ColumnScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt34(p1, p2, p3)
      }).let(::slot)

  internal val lambda_5: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(-1322643186, false,
      {
        p1: ColumnScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt45(p1, p2, p3)
      }).let(::slot)

  /**
   * The last ColumnScope block, forwarding to suffix 56. From lambda_7 on, every scoped block
   * takes a RowScope, except lambda_34.
   */
  internal val lambda_6: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(1854143597, false,
      {
        p1: ColumnScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt56(p1, p2, p3)
      }).let(::slot)

  /**
   * lambda_7, lambda_8 and lambda_9 forward to the highest suffixes, 63, 64 and 65, so a
   * property's position in the file says nothing about where its target sits.
   */
  internal val lambda_7: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1223579098, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt63(p1, p2, p3)
      }).let(::slot)

  internal val lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1658874733, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt64(p1, p2, p3)
      }).let(::slot)

  /**
   * A plain two-argument block forwarding to suffix 65. Like every Function2 property here, it has
   * no scope receiver and fits a slot typed as a scope-free composable.
   */
  internal val lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(673863238, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt65(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * From here the targets climb with the property number minus eight: lambda_10 calls suffix 2,
   * lambda_11 suffix 3, and so on up to lambda_19 calling suffix 11.
   */
  internal val lambda_10: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(345044847, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt2(p1, p2, p3)
      }).let(::slot)

  /**
   * The Composer and the changed mask go straight through to suffix 3. False is passed as the
   * tracked flag, and since this val is never reassigned, the wrapped block stays the one it was
   * created with.
   */
  internal val lambda_11: Function2<Composer, Int, Unit> = composableLambdaInstance(-639966648, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt3(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_12: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1835613552, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt4(p1, p2, p3)
      }).let(::slot)

  internal val lambda_13: Function2<Composer, Int, Unit> = composableLambdaInstance(850602057, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt5(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * lambda_14 to lambda_17 are four consecutive RowScope blocks, forwarding to suffixes 6 through
   * 9.
   */
  internal val lambda_14: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2119899911, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt6(p1, p2, p3)
      }).let(::slot)

  internal val lambda_15: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2105364834, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt7(p1, p2, p3)
      }).let(::slot)

  internal val lambda_16: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-792046220, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt8(p1, p2, p3)
      }).let(::slot)

  internal val lambda_17: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(743350450, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt9(p1, p2, p3)
      }).let(::slot)

  /**
   * lambda_18 and lambda_19 are adjacent plain blocks forwarding to suffixes 10 and 11, closing
   * the run that began at lambda_10.
   */
  internal val lambda_18: Function2<Composer, Int, Unit> = composableLambdaInstance(-1777057715, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt10(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_19: Function2<Composer, Int, Unit> = composableLambdaInstance(1138124268, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt11(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * The offset steps from eight to seven here. lambda_20 calls suffix 13, skipping 12 because
   * lambda_2 already calls it, and the run continues to lambda_29 calling suffix 22.
   */
  internal val lambda_20: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(698522485, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt13(p1, p2, p3)
      }).let(::slot)

  internal val lambda_21: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-2061048141, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt14(p1, p2, p3)
      }).let(::slot)

  internal val lambda_22: Function2<Composer, Int, Unit> = composableLambdaInstance(-286489010, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt15(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_23: Function2<Composer, Int, Unit> = composableLambdaInstance(-1666274323, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt16(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_24: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1401293633, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt17(p1, p2, p3)
      }).let(::slot)

  internal val lambda_25: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1112474243, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt18(p1, p2, p3)
      }).let(::slot)

  internal val lambda_26: Function2<Composer, Int, Unit> = composableLambdaInstance(27121368, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt19(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_27: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(313700613, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt20(p1, p2, p3)
      }).let(::slot)

  internal val lambda_28: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-568187794, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt21(p1, p2, p3)
      }).let(::slot)

  internal val lambda_29: Function2<Composer, Int, Unit> = composableLambdaInstance(-1032525812, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt22(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * The offset becomes six. Suffix 23 belongs to lambda_3, so lambda_30 calls suffix 24, and the
   * run goes on to lambda_39 calling suffix 33.
   */
  internal val lambda_30: Function2<Composer, Int, Unit> = composableLambdaInstance(-1764648383, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt24(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_31: Function2<Composer, Int, Unit> = composableLambdaInstance(-1652786626, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt25(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_32: Function2<Composer, Int, Unit> = composableLambdaInstance(-563507040, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt26(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_33: Function2<Composer, Int, Unit> = composableLambdaInstance(-366136003, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt27(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * This is the only LazyItemScope block in the object; its receiver is the scope a lazy list
   * gives each item's content. The declaration is split across lines, but the key is -387389027
   * and the block forwards to suffix 28.
   */
  internal val lambda_34: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(-387389027, false,
      {
        // As with the other scoped blocks, the receiver, Composer and mask are relayed untouched
        // and the block returns Unit.
        p1: LazyItemScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt28(p1, p2, p3)
      }).let(::slot)

  internal val lambda_35: Function2<Composer, Int, Unit> = composableLambdaInstance(1838775646, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt29(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_36: Function2<Composer, Int, Unit> = composableLambdaInstance(-1255050307, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt30(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_37: Function2<Composer, Int, Unit> = composableLambdaInstance(-53908964, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt31(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_38: Function2<Composer, Int, Unit> = composableLambdaInstance(637818910, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt32(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_39: Function2<Composer, Int, Unit> = composableLambdaInstance(1838960253, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt33(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * The offset becomes five. Suffix 34 belongs to lambda_4, so lambda_40 calls suffix 35,
   * continuing to lambda_49 calling suffix 44.
   */
  internal val lambda_40: Function2<Composer, Int, Unit> = composableLambdaInstance(-1254865700, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt35(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_41: Function2<Composer, Int, Unit> = composableLambdaInstance(-53724357, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt36(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_42: Function2<Composer, Int, Unit> = composableLambdaInstance(275753085, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt37(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_43: Function2<Composer, Int, Unit> = composableLambdaInstance(361541432, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt38(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * lambda_44 and lambda_45 are adjacent RowScope blocks forwarding to suffixes 39 and 40. Each
   * carries its own key, so their restart groups stay distinct even though their shapes match.
   */
  internal val lambda_44: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-1526739311, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt39(p1, p2, p3)
      }).let(::slot)

  internal val lambda_45: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(1958382842, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt40(p1, p2, p3)
      }).let(::slot)

  internal val lambda_46: Function2<Composer, Int, Unit> = composableLambdaInstance(924868803, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt41(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_47: Function2<Composer, Int, Unit> = composableLambdaInstance(-2058743316, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt42(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_48: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(2124927475, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt43(p1, p2, p3)
      }).let(::slot)

  internal val lambda_49: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-683090624, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt44(p1, p2, p3)
      }).let(::slot)

  /**
   * The offset becomes four. Suffix 45 belongs to lambda_5, so lambda_50 calls suffix 46,
   * continuing to lambda_59 calling suffix 55.
   */
  internal val lambda_50: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-256536126, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt46(p1, p2, p3)
      }).let(::slot)

  internal val lambda_51: Function2<Composer, Int, Unit> = composableLambdaInstance(-1835212409, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt47(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_52: Function2<Composer, Int, Unit> = composableLambdaInstance(-626118174, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt48(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_53: Function2<Composer, Int, Unit> = composableLambdaInstance(1484573185, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt49(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * lambda_54 is the only scoped block among lambda_51 to lambda_61. It takes a RowScope and
   * forwards to suffix 50.
   */
  internal val lambda_54: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(-767392931, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt50(p1, p2, p3)
      }).let(::slot)

  internal val lambda_55: Function2<Composer, Int, Unit> = composableLambdaInstance(-649853442, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt51(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_56: Function2<Composer, Int, Unit> = composableLambdaInstance(-1560803189, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt52(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_57: Function2<Composer, Int, Unit> = composableLambdaInstance(-297494526, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt53(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_58: Function2<Composer, Int, Unit> = composableLambdaInstance(-1307982523, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt54(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_59: Function2<Composer, Int, Unit> = composableLambdaInstance(248898115, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt55(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * The offset becomes three. Suffix 56 belongs to lambda_6, so lambda_60 calls suffix 57, and the
   * run ends at lambda_65 with suffix 62, since suffixes 63 to 65 are already taken by lambda_7 to
   * lambda_9.
   */
  internal val lambda_60: Function2<Composer, Int, Unit> = composableLambdaInstance(-761589882, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt57(p1, p2)
      }) as Function2<Composer, Int, Unit>

  internal val lambda_61: Function2<Composer, Int, Unit> = composableLambdaInstance(795290756, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt58(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * lambda_62 and lambda_63 are the last two RowScope blocks, forwarding to suffixes 59 and 60.
   */
  internal val lambda_62: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(133697207, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt59(p1, p2, p3)
      }).let(::slot)

  internal val lambda_63: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(642476021, false,
      {
        p1: RowScope, p2: Composer?, p3: Int ->
        ComposableSingletonsMainActivityKt60(p1, p2, p3)
      }).let(::slot)

  internal val lambda_64: Function2<Composer, Int, Unit> = composableLambdaInstance(-1194448240, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt61(p1, p2)
      }) as Function2<Composer, Int, Unit>

  /**
   * This is the last property, forwarding to suffix 62. It is initialized after the other 64,
   * because object properties are set up in declaration order when the object is first accessed.
   */
  internal val lambda_65: Function2<Composer, Int, Unit> = composableLambdaInstance(-444852493, false,
      { p1: Composer?, p2: Int ->
        ComposableSingletonsMainActivityKt62(p1, p2)
      }) as Function2<Composer, Int, Unit>
}
