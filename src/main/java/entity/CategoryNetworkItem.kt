package entity

/** A row of category_network_id: a network (by hashed id) that a category applies to. */
data class CategoryNetworkItem(val categoryId: String?, val networkItemId: String?, val hashedNetworkId: String?)
