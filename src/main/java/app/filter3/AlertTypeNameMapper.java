package app.filter3;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AlertTypeBean;

// Supplies the text an alert type is matched against when the list is filtered
public final class AlertTypeNameMapper implements BaseBindingAdapter.ItemKeyExtractor<AlertTypeBean> {
   AlertTypeNameMapper() {
   }

   @Override
   public String apply(AlertTypeBean item) {
      // A null type name becomes the text "null" instead of throwing.
      return String.valueOf(item.getTypeName());
   }
}
