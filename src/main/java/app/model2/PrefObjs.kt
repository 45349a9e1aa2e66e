package app.model2

/* The names the preference row listeners give the row models. */

typealias ColorPrefObj = Profile
typealias PermissionPrefObj = WindowState
typealias ShowInfoToggleablePrefObj = Link
typealias ShowValueEditTextPrefObj = Shortcut
typealias ShowValuePrefObj = Config
typealias SwitchPrefObj = ParcelableSetting
