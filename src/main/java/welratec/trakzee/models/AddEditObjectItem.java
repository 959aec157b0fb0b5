/*
 * Holds the editable properties of one tracked object: the owner hierarchy of admin, reseller,
 * sub-reseller, company and branch, plus the device and its SIM cards. It also covers unit and
 * timezone settings, odometers, vehicle identity, dates, attached documents and port
 * specifications. Each property is a plain field with a JSON key and a getter; all but port_number
 * also have a setter, and nothing computes or validates values. Text fields start as empty
 * strings, numbers as 0 and lists as empty ArrayLists, so an object built empty or from JSON
 * missing those keys holds these defaults instead of null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import app.attachment.Attachment;

/**
 * Java serialization of an instance also writes the two lists, so every Attachment and
 * PortSpecification in them must be Serializable, or writing fails with NotSerializableException.
 */
public final class AddEditObjectItem implements Serializable {
    /**
     * item_id and vehicle_id are separate keys, and both read as 0 when absent.
     */
    @SerializedName("item_id")
    private int itemId;
    @SerializedName("vehicle_id")
    private int vehicleId;
    /**
     * Each owner level is an int id plus a name. Setting one does not update the other, and a
     * missing id reads as 0, which the class does not tell apart from a real 0.
     */
    @SerializedName("admin_id")
    private int adminId;
    @SerializedName("admin_name")
    private String adminName = "";
    @SerializedName("reseller_id")
    private int resellerId;
    @SerializedName("reseller_name")
    private String resellerName = "";
    @SerializedName("sub_reseller_id")
    private int subResellerId;
    @SerializedName("sub_reseller_name")
    private String subResellerName = "";
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("company_name")
    private String companyName = "";
    @SerializedName("branch_id")
    private int branchId;
    @SerializedName("branch_name")
    private String branchName = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("device_model_id")
    private int deviceModelId;
    @SerializedName("device_model")
    private String deviceModel = "";
    /**
     * Held as a long, so digit-only values up to 9223372036854775807 fit, but leading zeros are
     * lost: text 0123 comes back as 123. A JSON value with non-digit characters fails to parse
     * into this field.
     */
    @SerializedName("imei_no")
    private long imeiNumber;
    /**
     * SIM numbers and SIM card ids are strings, so leading zeros and plus signs survive, unlike
     * the IMEI.
     */
    @SerializedName("sim_number")
    private String simNumber = "";
    @SerializedName("secondary_sim_number")
    private String secondarySimNumber = "";
    @SerializedName("device_sim_card_id")
    private String deviceSimCardId = "";
    @SerializedName("device_secondary_sim_card_id")
    private String deviceSecondarySimCardId = "";
    /**
     * Timezone, distance counter, unit of distance and speed detection each come as a name string
     * and a value string. The class does not keep a pair in step, so a change to one needs a
     * matching change to the other.
     */
    @SerializedName("timezone_name")
    private String timezoneName = "";
    @SerializedName("timezone_value")
    private String timezoneValue = "";
    @SerializedName("distance_counter_name")
    private String distanceCounterName = "";
    @SerializedName("distance_counter_value")
    private String distanceCounterValue = "";
    @SerializedName("unit_of_distance_name")
    private String unitOfDistanceName = "";
    @SerializedName("unit_of_distance_value")
    private String unitOfDistanceValue = "";
    @SerializedName("speed_detection_name")
    private String speedDetectionName = "";
    @SerializedName("speed_detection_value")
    private String speedDetectionValue = "";
    /**
     * Odometer readings are doubles that default to 0.0; no unit is attached to them here.
     */
    @SerializedName("gps_odometer")
    private double gpsOdometer;
    @SerializedName("relative_odometer")
    private double relativeOdometer;
    /**
     * Read as an int, so a JSON value with a fraction such as 1.5 fails to parse rather than being
     * rounded.
     */
    @SerializedName("lbs_detection_radius")
    private int lbsDetectionRadius;
    @SerializedName("plate_number")
    private String plateNumber = "";
    @SerializedName("vehicle_model_id")
    private int vehicleModelId;
    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("object_type")
    private String objectType = "";
    @SerializedName("image_url")
    private String imageUrl = "";
    /**
     * Dates are kept as raw strings; no format is parsed or checked, so any text set here is
     * written back unchanged.
     */
    @SerializedName("manufacture_date")
    private String manufactureDate = "";
    @SerializedName("purchase_date")
    private String purchaseDate = "";
    @SerializedName("installation_date")
    private String installationDate = "";
    /**
     * Mileage values are doubles that stay 0.0 when their keys are absent.
     */
    @SerializedName("mileage_based_on_distance")
    private double mileageBasedOnDistance;
    @SerializedName("mileage_based_on_duration")
    private double mileageBasedOnDuration;
    @SerializedName("registration_number")
    private String registrationNumber = "";
    @SerializedName("vin_no")
    private String vinNo = "";
    @SerializedName("engine_no")
    private String engineNo = "";
    /**
     * The Java name differs from its JSON key sub_user. Renaming the field keeps the key, but
     * changing the annotation changes the key written and read.
     */
    @SerializedName("sub_user")
    private String subAccountId = "";
    /**
     * Defaults to false; the getter is isInventory and the setter setInventory, without the is
     * prefix.
     */
    @SerializedName("is_inventory")
    private boolean isInventory;
    /**
     * Both lists start empty, so their getters return null only after JSON sends null or a setter
     * is given null.
     */
    @SerializedName("documents")
    private ArrayList<Attachment> documents = new ArrayList<>();
    @SerializedName("port_specification")
    private ArrayList<PortSpecification> alPortSpecification = new ArrayList<>();

    /**
     * An Integer, not an int, so it is null when the key is absent or null, and a caller unboxing
     * it to int then throws NullPointerException. It has a getter but no setter.
     */
    @SerializedName("port_number")
    private Integer portNumber;

    public final Integer getPortNumber() {
        return this.portNumber;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    public final void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public final int getAdminId() {
        return this.adminId;
    }

    public final void setAdminId(int adminId) {
        this.adminId = adminId;
    }

    public final String getAdminName() {
        return this.adminName;
    }

    public final void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public final int getResellerId() {
        return this.resellerId;
    }

    public final void setResellerId(int resellerId) {
        this.resellerId = resellerId;
    }

    public final String getResellerName() {
        return this.resellerName;
    }

    public final void setResellerName(String resellerName) {
        this.resellerName = resellerName;
    }

    public final int getSubResellerId() {
        return this.subResellerId;
    }

    public final void setSubResellerId(int subResellerId) {
        this.subResellerId = subResellerId;
    }

    public final String getSubResellerName() {
        return this.subResellerName;
    }

    public final void setSubResellerName(String subResellerName) {
        this.subResellerName = subResellerName;
    }

    public final int getCompanyId() {
        return this.companyId;
    }

    public final void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public final String getCompanyName() {
        return this.companyName;
    }

    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public final int getBranchId() {
        return this.branchId;
    }

    public final void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public final String getBranchName() {
        return this.branchName;
    }

    public final void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getDeviceModelId() {
        return this.deviceModelId;
    }

    public final void setDeviceModelId(int deviceModelId) {
        this.deviceModelId = deviceModelId;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final long getImeiNumber() {
        return this.imeiNumber;
    }

    public final void setImeiNumber(long imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    public final String getSimNumber() {
        return this.simNumber;
    }

    public final void setSimNumber(String simNumber) {
        this.simNumber = simNumber;
    }

    public final String getSecondarySimNumber() {
        return this.secondarySimNumber;
    }

    public final void setSecondarySimNumber(String secondarySimNumber) {
        this.secondarySimNumber = secondarySimNumber;
    }

    public final String getDeviceSimCardId() {
        return this.deviceSimCardId;
    }

    public final void setDeviceSimCardId(String deviceSimCardId) {
        this.deviceSimCardId = deviceSimCardId;
    }

    public final String getDeviceSecondarySimCardId() {
        return this.deviceSecondarySimCardId;
    }

    public final void setDeviceSecondarySimCardId(String deviceSecondarySimCardId) {
        this.deviceSecondarySimCardId = deviceSecondarySimCardId;
    }

    public final String getTimezoneName() {
        return this.timezoneName;
    }

    public final void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public final String getTimezoneValue() {
        return this.timezoneValue;
    }

    public final void setTimezoneValue(String timezoneValue) {
        this.timezoneValue = timezoneValue;
    }

    public final String getDistanceCounterName() {
        return this.distanceCounterName;
    }

    public final void setDistanceCounterName(String distanceCounterName) {
        this.distanceCounterName = distanceCounterName;
    }

    public final String getDistanceCounterValue() {
        return this.distanceCounterValue;
    }

    public final void setDistanceCounterValue(String distanceCounterValue) {
        this.distanceCounterValue = distanceCounterValue;
    }

    public final String getUnitOfDistanceName() {
        return this.unitOfDistanceName;
    }

    public final void setUnitOfDistanceName(String unitOfDistanceName) {
        this.unitOfDistanceName = unitOfDistanceName;
    }

    public final String getUnitOfDistanceValue() {
        return this.unitOfDistanceValue;
    }

    public final void setUnitOfDistanceValue(String unitOfDistanceValue) {
        this.unitOfDistanceValue = unitOfDistanceValue;
    }

    public final String getSpeedDetectionName() {
        return this.speedDetectionName;
    }

    public final void setSpeedDetectionName(String speedDetectionName) {
        this.speedDetectionName = speedDetectionName;
    }

    public final String getSpeedDetectionValue() {
        return this.speedDetectionValue;
    }

    public final void setSpeedDetectionValue(String speedDetectionValue) {
        this.speedDetectionValue = speedDetectionValue;
    }

    public final double getGpsOdometer() {
        return this.gpsOdometer;
    }

    public final void setGpsOdometer(double gpsOdometer) {
        this.gpsOdometer = gpsOdometer;
    }

    public final double getRelativeOdometer() {
        return this.relativeOdometer;
    }

    public final void setRelativeOdometer(double relativeOdometer) {
        this.relativeOdometer = relativeOdometer;
    }

    public final int getLbsDetectionRadius() {
        return this.lbsDetectionRadius;
    }

    public final void setLbsDetectionRadius(int lbsDetectionRadius) {
        this.lbsDetectionRadius = lbsDetectionRadius;
    }

    public final String getPlateNumber() {
        return this.plateNumber;
    }

    public final void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public final int getVehicleModelId() {
        return this.vehicleModelId;
    }

    public final void setVehicleModelId(int vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public final int getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final String getObjectType() {
        return this.objectType;
    }

    public final void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getManufactureDate() {
        return this.manufactureDate;
    }

    public final void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public final String getPurchaseDate() {
        return this.purchaseDate;
    }

    public final void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public final String getInstallationDate() {
        return this.installationDate;
    }

    public final void setInstallationDate(String installationDate) {
        this.installationDate = installationDate;
    }

    public final double getMileageBasedOnDistance() {
        return this.mileageBasedOnDistance;
    }

    public final void setMileageBasedOnDistance(double mileageBasedOnDistance) {
        this.mileageBasedOnDistance = mileageBasedOnDistance;
    }

    public final double getMileageBasedOnDuration() {
        return this.mileageBasedOnDuration;
    }

    public final void setMileageBasedOnDuration(double mileageBasedOnDuration) {
        this.mileageBasedOnDuration = mileageBasedOnDuration;
    }

    public final String getRegistrationNumber() {
        return this.registrationNumber;
    }

    public final void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public final String getVinNo() {
        return this.vinNo;
    }

    public final void setVinNo(String vinNo) {
        this.vinNo = vinNo;
    }

    public final String getEngineNo() {
        return this.engineNo;
    }

    public final void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public final String getSubAccountId() {
        return this.subAccountId;
    }

    public final void setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
    }

    public final boolean isInventory() {
        return this.isInventory;
    }

    public final void setInventory(boolean isInventory) {
        this.isInventory = isInventory;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this item; setDocuments replaces
     * the list object itself.
     */
    public final ArrayList<Attachment> getDocuments() {
        return this.documents;
    }

    public final void setDocuments(ArrayList<Attachment> documents) {
        this.documents = documents;
    }

    /**
     * As with documents, the live list is returned and the setter swaps the reference.
     */
    public final ArrayList<PortSpecification> getAlPortSpecification() {
        return this.alPortSpecification;
    }

    public final void setAlPortSpecification(ArrayList<PortSpecification> alPortSpecification) {
        this.alPortSpecification = alPortSpecification;
    }
}
