package app.category.entity

/** A crypt container as written by CryptContainerDao (no implementation writes it yet). */
class CryptContainerEntry
