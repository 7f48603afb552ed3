package com.galvitix.android.cast

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity

/** The full-screen controls of the media playing on the cast device. */
class ExpandedControlsActivity : ExpandedControllerActivity()
