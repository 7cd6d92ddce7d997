package mail

enum class AddressKind {
    /** The mail belongs to an account that already has a family. */
    MailAddressWithFamily,

    /** The mail can start a new family. */
    MailAddressWithoutFamily,

    /** The server knows no mail for the token. */
    Invalid
}
