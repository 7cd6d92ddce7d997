package app.devices

import model.Device

/** A device needs attention once it reported a manipulation or the removal of the app. */
fun Device.needsAttention(): Boolean = isHadManipulation || isDidReportUninstall
