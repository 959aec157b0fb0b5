package welratec.trakzee.main.payment

import app.map.MapSettings

/**
 * The payment screen asks "exit or logout?" on back only while the account's payment has
 * expired (MapSettings.isPaymentExpire, saved at login): then there is no app to go back to.
 */
fun MapSettings.shouldConfirmLogout(): Boolean = isPaymentExpire()
