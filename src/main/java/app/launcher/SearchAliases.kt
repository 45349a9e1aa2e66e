package app.launcher

/*
 * The search code names some of its classes and members under other names than the ones they are
 * written under in this package; these aliases join them.
 */

typealias QueryResultFileWrapper = FileWrapper

typealias PhotosObserver = ParcelableListObserverA
typealias VideosObserver = ParcelableListObserverA
typealias MusicObserver = ParcelableListObserverA
typealias SettingsObserver = ParcelableListObserverA
typealias AppsObserver = ParcelableListObserverA
typealias DocumentsObserver = ParcelableListObserverA

typealias FileLongClickListener = PopupLongClickListenerJ
typealias AudioLongClickListener = PopupLongClickListenerJ
typealias ImageLongClickListener = PopupLongClickListenerJ
typealias VideoLongClickListener = PopupLongClickListenerJ
typealias SettingLongClickListener = PopupLongClickListenerJ
typealias AppItemLongClickListener = PopupLongClickListenerJ

typealias QueryCallable = SearchFilterTask
typealias SearchSuccessHandler = SearchResultsConsumer
typealias SearchErrorHandler = ErrorLogConsumer

val SectionedSearchAdapter.ItemViewHolder.viewBinding get() = binding
val SectionedSearchAdapter.appIconLoader get() = cacheManager
