/*
 * Builds a detail row for an inspected ad: the constructor sets the inherited title to the ad's
 * title and subtitle joined by " - ", and the detail to "Displayed" plus a formatted display time;
 * the row shows a disclosure arrow in a resource color.
 */
package com.applovin.impl.debugger.adinspector.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.debugger.adinspector.model.InspectedAd;
import com.applovin.impl.mediation.debugger.ui.list.QueryResultSettingWrapper;
import com.applovin.impl.sdk.utils.ResourceUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.R;

public class AdDetailListItem
        extends QueryResultSettingWrapper {

    private final Context context;
    private final InspectedAd ad;
    /**
     * Both fields are assigned before the two create calls because those calls read ad; the texts
     * are built once here and not recomputed.
     */
    public AdDetailListItem(final InspectedAd ad, final Context context) {
        super(QueryResultSettingWrapper.ItemType.DETAIL);

        this.ad = ad;
        this.context = context;

        this.titleText = createTitleText();
        this.detailText = createDisplayedDateText();
    }
    private SpannedString createDisplayedDateText() {
        return new SpannedString("Displayed " + Utils.getPrettyDate(ad.getDisplayTime(), true));
    }
    private SpannedString createTitleText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(ad.getTitle());
        builder.append(" - ");
        builder.append(ad.getSubtitle());
        return new SpannedString(builder);
    }
    @Override
    public int getIconResId() {
        // isArrowVisible returns true in this class, so this yields the arrow drawable; the
        // default icon is reached only if a subclass overrides isArrowVisible.
        return isArrowVisible() ? R.drawable.applovin_ic_disclosure_arrow : super.getDefaultIconResId();
    }
    @Override
    public int getButtonColor() {
        return ResourceUtils.getColor(R.color.applovin_sdk_disclosureButtonColor, context);
    }
    @Override
    public boolean isArrowVisible() {
        return true;
    }
}
