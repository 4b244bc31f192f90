/*
 * Shows a React Native screen in its own activity instead of native views.
 */
package com.alverix.alquran

import com.facebook.react.ReactActivity

class AlarmActivity : ReactActivity() {
  /**
   * ReactActivity loads the JavaScript component registered under this name.
   */
  override fun getMainComponentName(): String = "prayer-alarm"
}
