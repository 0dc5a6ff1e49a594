// Stand-in for the code protector's loader. The original bound MainActivity's native onCreate and
// onDestroy from its library; those are now written in Kotlin, so there is nothing left to load.
package np.dcc.protect

object EntryPoint {
    @JvmStatic
    fun stub(index: Int) {
    }
}
