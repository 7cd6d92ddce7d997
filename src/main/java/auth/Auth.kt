package auth

import app.category2.CategoryState

/**
 * The gate a user's changes pass: none goes through while nobody is logged in ([loggedIn]);
 * otherwise [apply] carries it out and says whether it was taken.
 */
class Auth(
    private val loggedIn: () -> Boolean,
    private val apply: (CategoryState.Update) -> Boolean
) {
    fun isLoggedIn(): Boolean = loggedIn()

    /** False (refused) while nobody is logged in or when [apply] does not take the change. */
    fun setCategoryChecked(update: CategoryState.Update): Boolean = isLoggedIn() && apply(update)
}
