package app.filter3;

import androidx.annotation.NonNull;

import app.filter.BaseBindingAdapter;

import welratec.trakzee.models.AlertTypeBean;

public final class AlertTypeNameMapper implements BaseBindingAdapter.ItemKeyExtractor<AlertTypeBean> {
    AlertTypeNameMapper() {
    }

    @Override
    @NonNull
    public String apply(@NonNull AlertTypeBean item) {
        return String.valueOf(item.getTypeName());
    }
}
