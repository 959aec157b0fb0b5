/*
 * Returns a branch item's branch name; the dialog sets it as the branch adapter's key extractor.
 */
package app.filter;

import welratec.trakzee.models.BranchItem;

public final class BranchNameMapper implements BaseBindingAdapter.ItemKeyExtractor<BranchItem> {
    BranchNameMapper() {
    }

    @Override
    public String apply(BranchItem items) {
        return items.getBranchName();
    }
}
