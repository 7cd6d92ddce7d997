package purchase

/** What the purchase screen shows: nothing going on, connecting to billing, the last restore failed, bought. */
enum class PurchaseState { Idle, Working, Error, Done }
