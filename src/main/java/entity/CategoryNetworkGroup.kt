package entity

/** A record handled by CategoryNetworkWriter (no implementation uses it yet). */
class CategoryNetworkGroup
