package welratec.trakzee.network;

import kotlin.coroutines.Continuation;

/**
 * The static helpers in DefaultsImpls fill in omitted arguments, then forward to an instance
 * method of this interface on the given receiver.
 */
public interface MobileServiceApi {

    // Fills in default arguments for the API calls: each set bit in the mask replaces the matching
    // parameter with its default value.
    final class DefaultsImpls {
        /**
         * Mask rule for every helper here: bit 1 << n stands for the n-th parameter after the
         * receiver, counting from zero. In this helper str4 is index 7 (bit 128), and str5, str6
         * and i6 are bits 256, 512 and 1024. Bits for parameters that have no default are ignored,
         * and those arguments are passed through unchanged. Example: mask 384 (128 | 256) sends ""
         * and "2742", while str6 and i6 keep the caller's values. Mask 0 forwards every argument
         * as given.
         */
        public static api.ApiCall fetchVehicleUtilizationDetailData$default(MobileServiceApi mobileServiceApi, int i2, int i3, int i4, int i5, String str, String str2, String str3, String str4, String str5, String str6, int i6, int i7, Object obj) {
            // The trailing Object must be null. Any other value throws before the target is
            // reached, so callers always pass null in this slot.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVehicleUtilizationDetail");
            }
            // The int parameter defaults to 0, and the string order here is "", then "2742", then
            // "Detail".
            return mobileServiceApi.fetchVehicleUtilizationDetailData(i2, i3, i4, i5, str, str2, str3, (i7 & 128) != 0 ? "" : str4, (i7 & 256) != 0 ? "2742" : str5, (i7 & 512) != 0 ? "Detail" : str6, (i7 & 1024) != 0 ? 0 : i6);
        }

        /**
         * Defaults start at index 7 (bit 128) with "2741" and "Overview", followed by "" and 0.
         * Index 9 defaults to "" here, while index 7 of the detail helper above does.
         */
        public static api.ApiCall fetchVehicleUtilizationSummaryData$default(MobileServiceApi mobileServiceApi, int i2, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, int i3, int i4, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVehicleUtilizationSummary");
            }
            // str9 is the only string that defaults to the empty string. Both text defaults come
            // before it in the argument list.
            return mobileServiceApi.fetchVehicleUtilizationSummaryData(i2, str, str2, str3, str4, str5, str6, (i4 & 128) != 0 ? "2741" : str7, (i4 & 256) != 0 ? "Overview" : str8, (i4 & 512) != 0 ? "" : str9, (i4 & 1024) != 0 ? 0 : i3);
        }

        /**
         * The defaults start at index 5 (bit 32), because the five arguments before it have none.
         */
        public static Object getStopPageDetailSummary$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                int unit,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStopPageDetailSummary");
            } else {
                // The Continuation has no mask bit and is always forwarded as received. The result
                // of the target is returned unchanged as an Object.
                return mobileServiceApi.getStopPageDetailSummary(
                        latitude, unit, str, str2, str3,
                        (i3 & 32) != 0 ? "1218" : str4,
                        (i3 & 64) != 0 ? "Overview" : str5,
                        (i3 & 128) != 0 ? "" : str6,
                        (i3 & 256) != 0 ? 0 : i2,
                        cVar
                );
            }
        }

        /**
         * Same layout as getStopPageDetailSummary$default: bits 32, 64, 128 and 256 cover str4,
         * str5, str6 and i2. Only the first default value differs ("1363").
         */
        public static Object getAcMisusedDetail$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                int unit,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
                if (obj != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAcMisusedDetail");
                } else {
                    return mobileServiceApi.fetchAcMisusedDetail(
                            latitude, unit, str, str2, str3,
                            (i3 & 32) != 0 ? "1363" : str4,
                            (i3 & 64) != 0 ? "Overview" : str5,
                            (i3 & 128) != 0 ? "" : str6,
                            (i3 & 256) != 0 ? 0 : i2,
                            cVar
                    );
                }
        }

        /**
         * No empty-string default here. Indexes 6, 7 and 8 (bits 64, 128 and 256) cover str6, str7
         * and i2, and indexes 0 to 5 are always forwarded as given.
         */
        public static Object getAcSummary$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAcSummary");
            }
            // The literal "1374" is also the default in getTripSummary$default. Each copy is
            // independent, so changing one leaves the other as it is.
            return mobileServiceApi.getAcDigitalInputSummaryReport(
                    latitude, str, str2, str3, str4, str5,
                    (i3 & 64) != 0 ? "1374" : str6,
                    (i3 & 128) != 0 ? "Overview" : str7,
                    (i3 & 256) != 0 ? 0 : i2,
                    cVar
            );
        }

        /**
         * Bit layout matches getAcSummary$default (64, 128, 256). Only the first default differs
         * ("1259").
         */
        public static Object getSpeedVSDistance$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSpeedVSDistance");
            }
            return mobileServiceApi.fetchSpeedVsDistanceReport(
                    latitude, str, str2, str3, str4, str5,
                    (i3 & 64) != 0 ? "1259" : str6,
                    (i3 & 128) != 0 ? "Overview" : str7,
                    (i3 & 256) != 0 ? 0 : i2,
                    cVar
            );
        }

        /**
         * Bit layout matches getAcSummary$default. str6 defaults to "1361".
         */
        public static Object getAcMisusedSummary$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAcMisusedSummary");
            }
            return mobileServiceApi.getAcMisusedSummaryReport(
                    latitude, str, str2, str3, str4, str5,
                    (i3 & 64) != 0 ? "1361" : str6,
                    (i3 & 128) != 0 ? "Overview" : str7,
                    (i3 & 256) != 0 ? 0 : i2,
                    cVar
            );
        }

        /**
         * Bit layout matches getAcSummary$default. str6 defaults to "1244".
         */
        public static Object getSmsEmailSummary$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSmsEmailSummary");
            } else {
                return mobileServiceApi.getSmsMailSummaryReport(
                        latitude, str, str2, str3, str4, str5,
                        (i3 & 64) != 0 ? "1244" : str6,
                        (i3 & 128) != 0 ? "Overview" : str7,
                        (i3 & 256) != 0 ? 0 : i2,
                        cVar
                );
            }
        }

        /**
         * Bit layout matches getAcSummary$default. str6 defaults to "1217".
         */
        public static Object getStoppageSummary$default(
                MobileServiceApi mobileServiceApi,
                int latitude,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStoppageSummary");
            } else {
                return mobileServiceApi.fetchStopSummary(
                        latitude, str, str2, str3, str4, str5,
                        (i3 & 64) != 0 ? "1217" : str6,
                        (i3 & 128) != 0 ? "Overview" : str7,
                        (i3 & 256) != 0 ? 0 : i2,
                        cVar
                );
            }
        }

        /**
         * This helper has no leading int, so the defaults begin at index 2. Bits 4, 8, 16 and 32
         * cover str3, str4, str5 and i2, and only str and str2 are always taken from the caller.
         */
        public static Object getAdasDetailData$default(
                MobileServiceApi mobileServiceApi,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                int i2,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAdasDetailData");
            }
            // Example: mask 4 replaces only str3 with "2833". Mask 60 (4 | 8 | 16 | 32) replaces
            // all four defaultable arguments.
            return mobileServiceApi.fetchAdasEventDetail(
                    str, str2,
                    (i3 & 4) != 0 ? "2833" : str3,
                    (i3 & 8) != 0 ? "Overview" : str4,
                    (i3 & 16) != 0 ? "" : str5,
                    (i3 & 32) != 0 ? 0 : i2,
                    cVar
            );
        }

        /**
         * The defaults are not contiguous. str5 (index 5, bit 32) defaults to "battery", str6 and
         * str7 (indexes 6 and 7) have none, and the rest resume at bit 256. Setting bit 64 or 128
         * therefore changes nothing.
         */
        public static api.ApiCall getAlternateVoltageDetail$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                String str8,
                String str9,
                int i3,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlternateVoltageDetail");
            }
            // The argument order must match the target's parameter order exactly, because the
            // defaulted and non-defaulted strings are interleaved.
            return mobileServiceApi.fetchEngineTemperatureReport(
                    i2, str, str2, str3, str4,
                    (i4 & 32) != 0 ? "battery" : str5,
                    str6, str7,
                    (i4 & 256) != 0 ? "2681" : str8,
                    (i4 & 512) != 0 ? "Overview" : str9,
                    (i4 & 1024) != 0 ? 0 : i3
            );
        }

        /**
         * Only seven parameters precede the mask. Bits 16, 32 and 64 cover str4, str5 and i3, and
         * there is no empty-string default.
         */
        public static Object getSystemLogReportData$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getSystemLogReportData"
                );
            } else {
                return mobileServiceApi.getSystemLogSummary(
                        i2, str, str2, str3,
                        (i4 & 16) != 0 ? "1288" : str4,
                        (i4 & 32) != 0 ? "Overview" : str5,
                        (i4 & 64) != 0 ? 0 : i3,
                        cVar
                );
            }
        }

        /**
         * Unlike the detail helper, this one has a contiguous default run from index 6. Bits 64,
         * 128, 256 and 512 give "battery", "2680", "Overview" and 0.
         */
        public static api.ApiCall getAlternateVoltageSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                String str8,
                int i3,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAlternateVoltageSummary");
            }
            return mobileServiceApi.getEngineBrareRiaReport(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "battery" : str6,
                    (i4 & 128) != 0 ? "2680" : str7,
                    (i4 & 256) != 0 ? "Overview" : str8,
                    (i4 & 512) != 0 ? 0 : i3
            );
        }

        /**
         * num is a boxed Integer with no default, so it may be null and reaches the target as
         * received. The defaults start at index 6 (bit 64).
         */
        public static Object getDigitalPortDetailItem$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                Integer num,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDigitalPortDetailItem");
            } else {
                // Four defaults in order: "1286", "Overview", "" and 0, under bits 64, 128, 256
                // and 512.
                return mobileServiceApi.fetchDigitalPortDetail(
                        i2, num, str, str2, str3, str4,
                        (i4 & 64) != 0 ? "1286" : str5,
                        (i4 & 128) != 0 ? "Overview" : str6,
                        (i4 & 256) != 0 ? "" : str7,
                        (i4 & 512) != 0 ? 0 : i3,
                        cVar
                );
            }
        }

        /**
         * Every parameter has a default, so mask 63 (bits 1 through 32 together) calls the target
         * with only fixed values. Mask 0 uses the caller's values for all six.
         */
        public static api.ApiCall getDashCamLiveVideo$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                long j2,
                String str3,
                String str4,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDashCamLiveVideo");
            }
            // j2 is a long, so its default is written as a long literal. str3 defaults to the
            // two-character string "01", not to an int.
            return mobileServiceApi.updateStreamingStatus(
                    (i3 & 1) != 0 ? 121231 : i2,
                    (i3 & 2) != 0 ? "live" : str,
                    (i3 & 4) != 0 ? "dashcam" : str2,
                    (i3 & 8) != 0 ? 862798050145099L : j2,
                    (i3 & 16) != 0 ? "01" : str3,
                    (i3 & 32) != 0 ? "" : str4
            );
        }

        /**
         * The first seven parameters, including two int pairs, have no default. The defaults start
         * at index 7 (bit 128), as in fetchVehicleUtilizationDetailData$default.
         */
        public static Object getDormeRaDetail$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                int i3,
                String str,
                String str2,
                int i4,
                int i5,
                String str3,
                String str4,
                String str5,
                String str6,
                int i6,
                Continuation cVar,
                int i7,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDormeRaDetail");
            }
            // The bits 128, 256, 512 and 1024 map to str4, str5, str6 and i6 in that order. The
            // Continuation after them is never defaulted.
            return mobileServiceApi.fetchDormeRaDetail(
                    i2, i3, str, str2, i4, i5, str3,
                    (i7 & 128) != 0 ? "2333" : str4,
                    (i7 & 256) != 0 ? "Overview" : str5,
                    (i7 & 512) != 0 ? "" : str6,
                    (i7 & 1024) != 0 ? 0 : i6,
                    cVar
            );
        }

        /**
         * Bit layout matches getAcSummary$default (64, 128, 256). str6 defaults to "2329".
         */
        public static Object getDormeRaSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getDormeRaSummary"
                );
            } else {
                return mobileServiceApi.getDormeRaReport(
                        i2, str, str2, str3, str4, str5,
                        (i4 & 64) != 0 ? "2329" : str6,
                        (i4 & 128) != 0 ? "Overview" : str7,
                        (i4 & 256) != 0 ? 0 : i3,
                        cVar
                );
            }
        }

        /**
         * This is the only helper that defaults a value of "Open". str3 at index 3 (bit 8) takes
         * it, ahead of the usual "1327", "Overview", "" and 0.
         */
        public static api.ApiCall getDebitDetail$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i3,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDebitDetail");
            }
            // Example: mask 8 changes only str3. Mask 248 (8 | 16 | 32 | 64 | 128) fills every
            // argument after str2.
            return mobileServiceApi.getDebitDetailReport(
                    i2, str, str2,
                    (i4 & 8) != 0 ? "Open" : str3,
                    (i4 & 16) != 0 ? "1327" : str4,
                    (i4 & 32) != 0 ? "Overview" : str5,
                    (i4 & 64) != 0 ? "" : str6,
                    (i4 & 128) != 0 ? 0 : i3
            );
        }

        /**
         * Bit layout matches getAcSummary$default. str6 defaults to "1285".
         */
        public static Object getDigitalPortSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDigitalPortSummary");
            }
            return mobileServiceApi.getDigitalPortSummary(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "1285" : str6,
                    (i4 & 128) != 0 ? "Overview" : str7,
                    (i4 & 256) != 0 ? 0 : i3,
                    cVar
            );
        }

        /**
         * Bit layout matches getAcSummary$default. The "2326" default is also used by
         * getFleetAlertDataSecondLevel$default, and each copy is independent.
         */
        public static Object getCardViewAlertData$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardViewAlertData");
            }
            return mobileServiceApi.fetchAlertSummaryCards(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "2326" : str6,
                    (i4 & 128) != 0 ? "Overview" : str7,
                    (i4 & 256) != 0 ? 0 : i3,
                    cVar
            );
        }

        /**
         * There is no int default here. The last string (bit 128) defaults to "0" rather than "",
         * so the target receives a non-empty value when it is omitted.
         */
        public static Object getTireStatusData$default(
                MobileServiceApi mobileServiceApi,
                String str,
                String str2,
                int i2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTireStatusData");
            } else {
                // The int i2 sits at index 2 among the strings and is always forwarded as given.
                // The defaults begin at index 5 (bit 32).
                return mobileServiceApi.getTireStatusData(
                        str, str2, i2, str3, str4,
                        (i3 & 32) != 0 ? "1760" : str5,
                        (i3 & 64) != 0 ? "Overview" : str6,
                        (i3 & 128) != 0 ? "0" : str7,
                        cVar
                );
            }
        }

        /**
         * Same shape as getTireStatusData$default, including the "0" default for the last string.
         * Only the first default differs ("2671").
         */
        public static Object getVelraTroSummaryData$default(
                MobileServiceApi mobileServiceApi,
                String str,
                String str2,
                int i2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVelraTroSummaryData");
            } else {
                return mobileServiceApi.getVelraTroSummary(
                        str, str2, i2, str3, str4,
                        (i3 & 32) != 0 ? "2671" : str5,
                        (i3 & 64) != 0 ? "Overview" : str6,
                        (i3 & 128) != 0 ? "0" : str7,
                        cVar
                );
            }
        }

        /**
         * The defaults begin at index 2 (bit 4). The final string (bit 32) defaults to "0", while
         * the one before it (bit 16) defaults to "".
         */
        public static Object getVelraTroDetailData$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVelraTroDetailData");
            } else {
                return mobileServiceApi.fetchVelraTroDetail(
                        i2, str,
                        (i3 & 4) != 0 ? "2672" : str2,
                        (i3 & 8) != 0 ? "Overview" : str3,
                        (i3 & 16) != 0 ? "" : str4,
                        (i3 & 32) != 0 ? "0" : str5,
                        cVar
                );
            }
        }

        /**
         * Same bit layout as getTireStatusData$default (32, 64, 128), with "0" as the last
         * default. The first default is "2347".
         */
        public static Object getDashboardData$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                Continuation cVar,
                int i3,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDashboardData");
            } else {
                return mobileServiceApi.fetchDashboardData(
                        i2, str, str2, str3, str4,
                        (i3 & 32) != 0 ? "2347" : str5,
                        (i3 & 64) != 0 ? "Overview" : str6,
                        (i3 & 128) != 0 ? "0" : str7,
                        cVar
                );
            }
        }

        /**
         * i3 at index 4 has no default. Defaults appear only from index 7, so bits 1 through 64
         * have no effect.
         */
        public static api.ApiCall getTemperatureDetail$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                int i3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i4,
                int i5,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTemperatureDetail");
            }
            // The literal "1612" is shared with getTemperatureDetailSummary$default, which has the
            // same signature and bits. Changing it here does not change it there.
            return mobileServiceApi.getTemperatureDetail(
                    i2, str, str2, str3, i3, str4, str5,
                    (i5 & 128) != 0 ? "1612" : str6,
                    (i5 & 256) != 0 ? "Overview" : str7,
                    (i5 & 512) != 0 ? 0 : i4
            );
        }

        /**
         * Two leading ints and i4 at index 4 are always forwarded. Bits 64, 128, 256 and 512 give
         * "1398", "Overview", "" and 0.
         */
        public static Object getAnalogDataDetail$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                int i3,
                String str,
                String str2,
                int i4,
                String str3,
                String str4,
                String str5,
                String str6,
                int i5,
                Continuation cVar,
                int i6,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnalogDataDetail");
            }
            return mobileServiceApi.getAnalogDataDetail(
                    i2, i3, str, str2, i4, str3,
                    (i6 & 64) != 0 ? "1398" : str4,
                    (i6 & 128) != 0 ? "Overview" : str5,
                    (i6 & 256) != 0 ? "" : str6,
                    (i6 & 512) != 0 ? 0 : i5,
                    cVar
            );
        }

        /**
         * Same parameters, bits and defaults as getTemperatureDetail$default, but it forwards to
         * getTemperatureDetailSummary.
         */
        public static api.ApiCall getTemperatureDetailSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                int i3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i4,
                int i5,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTemperatureDetailSummary");
            }
            return mobileServiceApi.getTemperatureDetailSummary(
                    i2, str, str2, str3, i3, str4, str5,
                    (i5 & 128) != 0 ? "1612" : str6,
                    (i5 & 256) != 0 ? "Overview" : str7,
                    (i5 & 512) != 0 ? 0 : i4
            );
        }

        /**
         * Bit layout matches getAcSummary$default. str6 defaults to "1397".
         */
        public static Object getAnalogDataSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAnalogDataSummary");
            }
            return mobileServiceApi.getAnalogDataSummary(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "1397" : str6,
                    (i4 & 128) != 0 ? "Overview" : str7,
                    (i4 & 256) != 0 ? 0 : i3,
                    cVar
            );
        }

        /**
         * Same bits as getAcSummary$default (64, 128, 256), but there is no Continuation. The int
         * mask directly follows i3.
         */
        public static api.ApiCall getBrareRia$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBrareRia");
            }
            return mobileServiceApi.getBrareRia(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "1611" : str6,
                    (i4 & 128) != 0 ? "Overview" : str7,
                    (i4 & 256) != 0 ? 0 : i3
            );
        }

        /**
         * Only two string defaults and the int. Bits 32, 64 and 128 cover str5, str6 and i3.
         */
        public static api.ApiCall getCredit$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i3,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCredit");
            }
            // "1228" is also the default in getDebitSummary$default and getTravelSummary$default.
            // Each helper holds its own copy.
            return mobileServiceApi.getCredit(
                    i2, str, str2, str3, str4,
                    (i4 & 32) != 0 ? "1228" : str5,
                    (i4 & 64) != 0 ? "Overview" : str6,
                    (i4 & 128) != 0 ? 0 : i3
            );
        }

        /**
         * The boolean z at index 5 has no default. Defaults begin at index 8 (bit 256), and the
         * text default is "Detail" rather than "Overview".
         */
        public static Object getFleetAlertDataSecondLevel$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                int i3,
                int i4,
                boolean z,
                String str3,
                String str4,
                String str5,
                String str6,
                int i5,
                Continuation cVar,
                int i6,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFleetAlertDataSecondLevel");
            }
            // Example: mask 1280 (256 | 1024) sends "2326" and 0 while keeping str6 as passed.
            return mobileServiceApi.getFleetAlertDataSecondLevel(
                    i2, str, str2, i3, i4, z, str3, str4,
                    (i6 & 256) != 0 ? "2326" : str5,
                    (i6 & 512) != 0 ? "Detail" : str6,
                    (i6 & 1024) != 0 ? 0 : i5,
                    cVar
            );
        }

        /**
         * Two leading ints with no defaults, then str4 to i4 under bits 32, 64, 128 and 256.
         */
        public static Object getTravelDetailData$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                int i3,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i4,
                Continuation cVar,
                int i5,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTravelDetailData");
            }
            return mobileServiceApi.getTravelDetailData(
                    i2, i3, str, str2, str3,
                    (i5 & 32) != 0 ? "1229" : str4,
                    (i5 & 64) != 0 ? "Overview" : str5,
                    (i5 & 128) != 0 ? "" : str6,
                    (i5 & 256) != 0 ? 0 : i4,
                    cVar
            );
        }

        /**
         * Same parameters, bits and defaults as getCredit$default (32, 64, 128), but it forwards
         * to getDebitSummary.
         */
        public static api.ApiCall getDebitSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i3,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDebitSummary");
            }
            return mobileServiceApi.getDebitSummary(
                    i2, str, str2, str3, str4,
                    (i4 & 32) != 0 ? "1228" : str5,
                    (i4 & 64) != 0 ? "Overview" : str6,
                    (i4 & 128) != 0 ? 0 : i3
            );
        }

        /**
         * Bit layout matches getAcSummary$default. str6 defaults to "1228".
         */
        public static Object getTravelSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTravelSummary");
            }
            return mobileServiceApi.getTravelSummary(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "1228" : str6,
                    (i4 & 128) != 0 ? "Overview" : str7,
                    (i4 & 256) != 0 ? 0 : i3,
                    cVar
            );
        }

        /**
         * Same layout as getTravelDetailData$default. Only the first default differs ("1362").
         */
        public static Object getTripDetail$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                int i3,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                int i4,
                Continuation cVar,
                int i5,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTripDetail");
            }
            return mobileServiceApi.getTripDetail(
                    i2, i3, str, str2, str3,
                    (i5 & 32) != 0 ? "1362" : str4,
                    (i5 & 64) != 0 ? "Overview" : str5,
                    (i5 & 128) != 0 ? "" : str6,
                    (i5 & 256) != 0 ? 0 : i4,
                    cVar
            );
        }

        /**
         * Bit layout matches getAcSummary$default, and it uses the same "1374" default.
         */
        public static Object getTripSummary$default(
                MobileServiceApi mobileServiceApi,
                int i2,
                String str,
                String str2,
                String str3,
                String str4,
                String str5,
                String str6,
                String str7,
                int i3,
                Continuation cVar,
                int i4,
                Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTripSummary");
            }
            return mobileServiceApi.getTripSummary(
                    i2, str, str2, str3, str4, str5,
                    (i4 & 64) != 0 ? "1374" : str6,
                    (i4 & 128) != 0 ? "Overview" : str7,
                    (i4 & 256) != 0 ? 0 : i3,
                    cVar
            );
        }
    }
}
