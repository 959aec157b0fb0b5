package welratec.trakzee.main.livecamera.dashcam

import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity

/**
 * Full-screen player for the dashcam channel DashCamVideoActivity plays (extras isFromLive,
 * vehicleId, imeiNo, toolTipModel, channelNumber, channelUrl, channelStatusUrl); the title is the
 * channel number.
 */
class DashCamLandscapeActivity : LiveVideoLandscapeActivity()
