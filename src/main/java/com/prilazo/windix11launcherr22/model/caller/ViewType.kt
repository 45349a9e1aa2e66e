package com.prilazo.windix11launcherr22.model.caller

/**
 * Kind of rows a StartMenuAdapter shows: ordinal 0 pinned apps (view type 1), ordinal 1
 * recommended entries (view type 2).
 */
enum class ViewType {
    PINNED,
    RECOMMENDED
}
