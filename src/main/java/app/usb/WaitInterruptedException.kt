package app.usb

/** The key was detached while a channel waited for its answer. */
class WaitInterruptedException : Exception()
