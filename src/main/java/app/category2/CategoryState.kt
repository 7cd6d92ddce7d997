package app.category2

/**
 * What the category panel shows: one item per duration, each checked, unchecked or undefined
 * (shown disabled).
 */
data class CategoryState(val items: List<CategoryItem>) {
    enum class CheckState { Checked, Unchecked, Undefined }

    data class CategoryItem(val minutes: Int, val checkState: CheckState)

    /** A category's new state, as sent through [auth.Auth]. */
    data class Update(val categoryId: String, val state: CategoryState)

    /** This state with the item of [minutes] set to [checked], as an update of [categoryId]. */
    fun withItemChecked(categoryId: String, minutes: Int, checked: Boolean) = Update(
        categoryId,
        CategoryState(items.map {
            if (it.minutes == minutes) it.copy(checkState = if (checked) CheckState.Checked else CheckState.Unchecked) else it
        })
    )
}
