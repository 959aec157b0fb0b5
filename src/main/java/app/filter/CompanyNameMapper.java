/*
 * Returns a company item's company name; the dialog sets it as the company adapter's key
 * extractor.
 */
package app.filter;

import welratec.trakzee.models.FilterItems;

public final class CompanyNameMapper implements BaseBindingAdapter.ItemKeyExtractor<FilterItems> {
    CompanyNameMapper() {
    }

    @Override
    public String apply(FilterItems items) {
        return items.getCompanyName();
    }
}
