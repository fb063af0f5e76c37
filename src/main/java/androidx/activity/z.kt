package androidx.activity

class z(val dispatcher: OnBackPressedDispatcher) : Function0<Unit> {
    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
