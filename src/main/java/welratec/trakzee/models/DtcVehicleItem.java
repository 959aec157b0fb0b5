/*
 * Gson-mapped tree three lists deep: each dtc_data entry holds second_level entries, each of those
 * holds third_level entries, and each leaf holds a list of symptom strings and a list of cause
 * strings. No list is given a starting value, so any level whose key is missing from the JSON
 * comes back null from its getter, and code walking the tree has to check each level before
 * looping.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public final class DtcVehicleItem implements Serializable {
    @SerializedName("dtc_data")
    private ArrayList<DtcData> dtcData;

    public final ArrayList<DtcData> getDtcData() {
        return this.dtcData;
    }

    public final void setDtcData(ArrayList<DtcData> dtcData) {
        this.dtcData = dtcData;
    }


    /**
     * Every level implements Serializable too, so the whole tree can go through Java serialization
     * together with its parent.
     */
    public static final class DtcData implements Serializable {
        @SerializedName("second_level")
        private ArrayList<DtcSecondLevel> secondLevel;

        public final ArrayList<DtcSecondLevel> getSecondLevel() {
            return this.secondLevel;
        }

        public final void setSecondLevel(ArrayList<DtcSecondLevel> secondLevel) {
            this.secondLevel = secondLevel;
        }


        public static final class DtcSecondLevel implements Serializable {
            @SerializedName("third_level")
            private ArrayList<DtcThirdLevel> thirdLevel;

            public final ArrayList<DtcThirdLevel> getThirdLevel() {
                return this.thirdLevel;
            }

            public final void setThirdLevel(ArrayList<DtcThirdLevel> thirdLevel) {
                this.thirdLevel = thirdLevel;
            }


            /**
             * symptoms and causes are independent lists; nothing here pairs an entry of one with
             * the entry at the same index in the other.
             */
            public static final class DtcThirdLevel implements Serializable {
                @SerializedName("symptoms")
                private ArrayList<String> symptoms;
                @SerializedName("causes")
                private ArrayList<String> causes;

                public final ArrayList<String> getSymptoms() {
                    return this.symptoms;
                }

                public final void setSymptoms(ArrayList<String> symptoms) {
                    this.symptoms = symptoms;
                }

                public final ArrayList<String> getCauses() {
                    return this.causes;
                }

                public final void setCauses(ArrayList<String> causes) {
                    this.causes = causes;
                }
            }
        }
    }
}
