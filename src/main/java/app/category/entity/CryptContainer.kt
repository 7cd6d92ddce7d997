package app.category.entity

/** A crypt container as read by CryptContainerDao (no implementation reads it yet). */
class CryptContainer
