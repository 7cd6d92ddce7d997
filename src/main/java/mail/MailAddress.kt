package mail

/** The mail a sign-in token stands for, as the server reports it. */
class MailAddress(val mail: String, private val kind: AddressKind) {
    fun kind() = kind

    fun isValid() = kind != AddressKind.Invalid
}
