/*
 * Holds company contact details that Gson parses from a JSON object under the SerializedName keys;
 * the class has no setters, so the values come only from deserialization.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** The company's details getAboutUsInfo answers; the settings' About sheet shows them. */
public final class AboutUsItem {

    /**
     * A key missing from the JSON leaves its field null, so every getter here can return null.
     */
    @SerializedName("company_name")
    private String companyName;

    @SerializedName("address")
    private String address;

    @SerializedName("contact_no")
    private String contactNo;

    @SerializedName("email")
    private String email;

    @SerializedName("website")
    private String website;

    public final String getCompanyName() {
        return this.companyName;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getContactNo() {
        return this.contactNo;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getWebsite() {
        return this.website;
    }
}
