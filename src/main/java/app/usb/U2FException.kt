package app.usb

/** A U2F key could not be reached, opened or understood. */
class U2FException : Exception()
