package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public final class ValmeDorDetailItem implements Serializable {

    @SerializedName("valmedor_details")
    private ArrayList<ValmeDorDetail> valmeDorDetails;

    public final ArrayList<ValmeDorDetail> getValmeDorDetails() {
        return this.valmeDorDetails;
    }

    public final void setValmeDorDetails(ArrayList<ValmeDorDetail> valmeDorDetails) {
        this.valmeDorDetails = valmeDorDetails;
    }

    public static final class ValmeDorDetail implements Serializable {
    }
}
