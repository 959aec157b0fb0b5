package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Graph pager of the OBD report detail screens (MasterReportObdDetailBinding.graphPager); used in
 * layouts and looked up by id.
 */
public class CustomViewPager extends ViewPager {
  public CustomViewPager(Context context) {
    super(context);
  }

  public CustomViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
