package welratec.trakzee.network;

import jb.e_2;
import jb.i_2;

import uc.d_2;

public interface MobileServiceApi {

    // Static bridges for the calls with default arguments: a set bit in mask selects the default value
    // for the matching parameter.
    final class DefaultImpls {

        /**
         * Bit n of mask stands for parameter pn, counting from p0 right after service, so 0x40 is
         * bit 6 and governs p6. Bits for p0 to p5 are ignored because those positions have no
         * default. With mask 0x1C0 (0x40 | 0x80 | 0x100), p6, p7 and p8 are all replaced; with
         * mask 0, every argument is forwarded as given.
         */
        public static e_2 getFuelEventSummaryData$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, int mask, Object handler) {
            // handler must be null. Any non-null value throws before service is touched, so there
            // is no fallback path.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelEventSummaryData");
            }
            // When a bit is set, the caller's value in that position is discarded even if it is
            // non-null. Int positions take 0 and string positions take the literal shown.
            return service.getFuelEventSummaryData(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "1447" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8);
        }

        public static e_2 getFuelStatus$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelStatus");
            }
            return service.getFuelStatus(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "1443" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8);
        }

        /**
         * Defaults here begin one position earlier, at p5 (0x20), because p1 is an extra int.
         * continuation has no mask bit and is always passed through unchanged.
         */
        public static Object getFuelTripDetail$default(MobileServiceApi service, int p0, int p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelTripDetail");
            }
            // The p7 default is the empty string, not null.
            return service.getFuelTripDetail(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "3288" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8,
                    continuation);
        }

        /**
         * There are ten value parameters before continuation, so the defaults sit at bits 7 to 9.
         * Mask 0x380 selects all three.
         */
        public static Object getFuelTripSummary$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, String p8, int p9, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelTripSummary");
            }
            return service.getFuelTripSummary(p0, p1, p2, p3, p4, p5, p6, (mask & 0x80) != 0 ? "3287" : p7,
                    (mask & 0x100) != 0 ? "Overview" : p8, (mask & 0x200) != 0 ? 0 : p9, continuation);
        }

        public static e_2 getFuelUsageDetail$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelUsageDetail");
            }
            return service.getFuelUsageDetail(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "1971" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8);
        }

        public static e_2 getFuelUsageSummary$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFuelUsageSummary");
            }
            return service.getFuelUsageSummary(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "1970" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8);
        }

        /**
         * This has three leading ints, yet the defaults still start at bit 6. Bit position follows
         * parameter index, not parameter type.
         */
        public static Object getGeofenceDetailDetail$default(MobileServiceApi service, int p0, int p1, int p2,
                String p3, String p4, String p5, String p6, String p7, String p8, int p9, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGeofenceDetailDetail");
            }
            return service.getGeofenceDetailDetail(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "2318" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? "" : p8,
                    (mask & 0x200) != 0 ? 0 : p9, continuation);
        }

        public static Object getGeofenceSummaryReportData$default(MobileServiceApi service, int p0, String p1,
                String p2, String p3, String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGeofenceSummaryReportData");
            }
            return service.getGeofenceSummaryReportData(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "2317" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8, continuation);
        }

        public static Object getIdleDetailSummaryReport$default(MobileServiceApi service, int p0, int p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIdleDetailSummaryReport");
            }
            return service.getIdleDetailSummaryReport(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "1247" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8,
                    continuation);
        }

        public static Object getIdleSummary$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIdleSummary");
            }
            return service.getIdleSummary(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "1246" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8, continuation);
        }

        public static Object getIgnitionDetail$default(MobileServiceApi service, int p0, int p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIgnitionDetail");
            }
            return service.getIgnitionDetail(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "1971" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8,
                    continuation);
        }

        /**
         * p6 is an int default (bit 6, value 0) placed between strings. A default of 0 does not
         * always mark the last parameter.
         */
        public static Object getIgnitionSummaryData$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, int p6, String p7, String p8, int p9, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIgnitionSummaryData");
            }
            return service.getIgnitionSummaryData(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? 0 : p6,
                    (mask & 0x80) != 0 ? "1427" : p7, (mask & 0x100) != 0 ? "Overview" : p8,
                    (mask & 0x200) != 0 ? 0 : p9, continuation);
        }

        public static Object getInactiveDetailData$default(MobileServiceApi service, int p0, int p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInactiveDetailData");
            }
            return service.getInactiveDetailData(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "1327" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8,
                    continuation);
        }

        public static Object getInactiveSummary$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInactiveSummary");
            }
            return service.getInactiveSummary(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "1328" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8, continuation);
        }

        /**
         * Only p6 can be defaulted, through bit 0x40. All other bits have no effect.
         */
        public static e_2 getLiveTrackingData$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLiveTrackingData");
            }
            return service.getLiveTrackingData(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "sampleapp" : p6);
        }

        /**
         * The p6 default is the string "0", not the int 0, even though p3 and p4 are ints.
         */
        public static Object getPOISummaryDetail$default(MobileServiceApi service, int p0, String p1, String p2,
                int p3, int p4, String p5, String p6, String p7, String p8, int p9, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPOISummaryDetail");
            }
            return service.getPOISummaryDetail(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "0" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? "" : p8,
                    (mask & 0x200) != 0 ? 0 : p9, continuation);
        }

        /**
         * p0 has no default, and p1 to p4 map to bits 1 to 4. Mask 0x1E replaces all four.
         */
        public static e_2 getPOISummaryFilterData$default(MobileServiceApi service, String p0, String p1, String p2,
                String p3, int p4, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPOISummaryFilterData");
            }
            // Unlike most calls here, the literal default "Open" comes first, and the last string
            // defaults to the empty string.
            return service.getPOISummaryFilterData(p0, (mask & 2) != 0 ? "Open" : p1, (mask & 4) != 0 ? "Detail" : p2,
                    (mask & 8) != 0 ? "" : p3, (mask & 0x10) != 0 ? 0 : p4);
        }

        public static Object getPOISummaryReport$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, int p4, String p5, String p6, String p7, String p8, int p9, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPOISummaryReport");
            }
            return service.getPOISummaryReport(p0, p1, p2, p3, p4, p5, p6, (mask & 0x80) != 0 ? "2316" : p7,
                    (mask & 0x100) != 0 ? "Overview" : p8, (mask & 0x200) != 0 ? 0 : p9, continuation);
        }

        public static Object getRIFDData$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRIFDData");
            }
            return service.getRIFDData(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "1785" : p6,
                    (mask & 0x80) != 0 ? "Overview" : p7, (mask & 0x100) != 0 ? 0 : p8, continuation);
        }

        /**
         * Only the last three of fourteen strings have defaults, at bits 11 to 13. Mask 0x3800
         * replaces all three.
         */
        public static i_2 addPoiData$default(MobileServiceApi service, String p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
                String p13, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPoiData");
            }
            return service.addPoiData(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, (mask & 0x800) != 0 ? "1199" : p11,
                    (mask & 0x1000) != 0 ? "Detail" : p12, (mask & 0x2000) != 0 ? "" : p13);
        }

        public static Object getBelroTec$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, String p8, String p9, int p10, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBelroTec");
            }
            return service.getBelroTec(p0, p1, p2, p3, p4, p5, p6, p7, (mask & 0x100) != 0 ? "2205" : p8,
                    (mask & 0x200) != 0 ? "Overview" : p9, (mask & 0x400) != 0 ? 0 : p10, continuation);
        }

        /**
         * Bits 6, 7 and 12 substitute null rather than a string, so the target method receives
         * null in p6, p7 and p12. p8 to p11, p13 and p16 have no bit here, so setting 0x2000 or
         * 0x10000 changes nothing.
         */
        public static i_2 addUpdateGeofenceData$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, String p11,
                String p12, String p13, String p14, String p15, String p16, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addUpdateGeofenceData");
            }
            // The defaults are not contiguous. Bit 12 sits between non-defaulted positions, and
            // bits 14 and 15 precede p16, which is always forwarded.
            return service.addUpdateGeofenceData(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? null : p6,
                    (mask & 0x80) != 0 ? null : p7, p8, p9, p10, p11, (mask & 0x1000) != 0 ? null : p12, p13,
                    (mask & 0x4000) != 0 ? "1205" : p14, (mask & 0x8000) != 0 ? "Detail" : p15, p16);
        }

        public static e_2 getReminderStatus$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, String p8, String p9, int p10, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getReminderStatus");
            }
            return service.getReminderStatus(p0, p1, p2, p3, p4, p5, p6, p7, (mask & 0x100) != 0 ? "2055" : p8,
                    (mask & 0x200) != 0 ? "Overview" : p9, (mask & 0x400) != 0 ? 0 : p10);
        }

        /**
         * p4 is an int defaulting to 0 in the middle of the list. p6 defaults to the string "0".
         */
        public static Object changePassword$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                int p4, String p5, String p6, String p7, String p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: changePassword");
            }
            // The four string defaults at bits 5 to 8 are independent. Setting only 0x100 replaces
            // p8 and keeps the caller's p5 to p7.
            return service.changePassword(p0, p1, p2, p3, (mask & 0x10) != 0 ? 0 : p4,
                    (mask & 0x20) != 0 ? "Update" : p5, (mask & 0x40) != 0 ? "0" : p6,
                    (mask & 0x80) != 0 ? "Detail" : p7, (mask & 0x100) != 0 ? "From Tree" : p8, continuation);
        }

        /**
         * Three leading ints come before the strings. The empty-string default at p6 precedes the
         * literal default at p7.
         */
        public static e_2 getRentDetail$default(MobileServiceApi service, int p0, int p1, int p2, String p3, String p4,
                String p5, String p6, String p7, String p8, int p9, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRentDetail");
            }
            return service.getRentDetail(p0, p1, p2, p3, p4, p5, (mask & 0x40) != 0 ? "" : p6,
                    (mask & 0x80) != 0 ? "2739" : p7, (mask & 0x100) != 0 ? "Detail" : p8,
                    (mask & 0x200) != 0 ? 0 : p9);
        }

        /**
         * p0 is a long but still counts as one position, so p1 is bit 1 (mask 2), not bit 2.
         */
        public static e_2 checkInventoryIMEIAvailability$default(MobileServiceApi service, long p0, String p1,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkInventoryIMEIAvailability");
            }
            // Only p1 can be defaulted, and it defaults to the empty string.
            return service.checkInventoryIMEIAvailability(p0, (mask & 2) != 0 ? "" : p1);
        }

        public static e_2 getBrinoLinData$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, int p8, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBrinoLinData");
            }
            return service.getBrinoLinData(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "2737" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8);
        }

        /**
         * The defaults sit at bits 3 to 6. Mask 0x78 replaces p3 to p6 and leaves p0 to p2 as
         * given.
         */
        public static i_2 deletePoiData$default(MobileServiceApi service, String p0, String p1, String p2, String p3,
                String p4, String p5, String p6, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deletePoiData");
            }
            return service.deletePoiData(p0, p1, p2, (mask & 8) != 0 ? "Delete" : p3, (mask & 0x10) != 0 ? "1199" : p4,
                    (mask & 0x20) != 0 ? "Detail" : p5, (mask & 0x40) != 0 ? "" : p6);
        }

        public static e_2 getRentStatus$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRentStatus");
            }
            return service.getRentStatus(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "2743" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8);
        }

        /**
         * p4 is a boolean that defaults to false at bit 4. p5 is an int with no default and is
         * always forwarded.
         */
        public static Object doLogin$default(MobileServiceApi service, String p0, String p1, String p2, String p3,
                boolean p4, int p5, String p6, String p7, String p8, String p9, String p10, String p11, String p12,
                int p13, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doLogin");
            }
            // Every defaultable position together is bits 4 and 6 to 13: 0x10 + 0x3FC0 = 0x3FD0.
            // Any other bit, including 0x20 for p5, is ignored.
            return service.doLogin(p0, p1, p2, p3, (mask & 0x10) != 0 ? false : p4, p5,
                    (mask & 0x40) != 0 ? "2.14.3" : p6,
                    (mask & 0x80) != 0 ? "com.example.vehicletracker" : p7, (mask & 0x100) != 0 ? "android" : p8,
                    (mask & 0x200) != 0 ? "Login" : p9, (mask & 0x400) != 0 ? "0" : p10,
                    (mask & 0x800) != 0 ? "Detail" : p11, (mask & 0x1000) != 0 ? "" : p12,
                    (mask & 0x2000) != 0 ? 0 : p13, continuation);
        }

        /**
         * The defaults run over bits 7 to 10, with the empty-string default at p9 just before the
         * int at p10.
         */
        public static e_2 getVeldeTec$default(MobileServiceApi service, int p0, String p1, String p2, String p3,
                String p4, String p5, String p6, String p7, String p8, String p9, int p10, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getVeldeTec");
            }
            return service.getVeldeTec(p0, p1, p2, p3, p4, p5, p6, (mask & 0x80) != 0 ? "2738" : p7,
                    (mask & 0x100) != 0 ? "Overview" : p8, (mask & 0x200) != 0 ? "" : p9,
                    (mask & 0x400) != 0 ? 0 : p10);
        }

        /**
         * Twelve value parameters end with the int p11, which defaults at bit 11 (0x800). The
         * string defaults occupy bits 8 to 10.
         */
        public static e_2 getADASEventSummary$default(MobileServiceApi service, int p0, String p1, String p2,
                String p3, String p4, String p5, String p6, String p7, String p8, String p9, String p10, int p11,
                int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getADASEventSummary");
            }
            return service.getADASEventSummary(p0, p1, p2, p3, p4, p5, p6, p7, (mask & 0x100) != 0 ? "2831" : p8,
                    (mask & 0x200) != 0 ? "Overview" : p9, (mask & 0x400) != 0 ? "" : p10,
                    (mask & 0x800) != 0 ? 0 : p11);
        }

        /**
         * The empty-string default comes first here (p4, bit 4), ahead of the literal at p5 and
         * "Overview" at p6. The int p7 uses 0x80.
         */
        public static e_2 getScheduleCommandSummaryData$default(MobileServiceApi service, int p0, String p1,
                String p2, String p3, String p4, String p5, String p6, int p7, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScheduleCommandSummaryData");
            }
            return service.getScheduleCommandSummaryData(p0, p1, p2, p3, (mask & 0x10) != 0 ? "" : p4,
                    (mask & 0x20) != 0 ? "2745" : p5, (mask & 0x40) != 0 ? "Overview" : p6,
                    (mask & 0x80) != 0 ? 0 : p7);
        }

        /**
         * This follows the same layout as the other detail calls: two leading ints, with defaults
         * at bits 5 to 8. continuation is forwarded without a mask bit.
         */
        public static Object getAcDetail$default(MobileServiceApi service, int p0, int p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAcDetail");
            }
            return service.getAcDetail(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "1430" : p5,
                    (mask & 0x40) != 0 ? "Overview" : p6, (mask & 0x80) != 0 ? "" : p7, (mask & 0x100) != 0 ? 0 : p8,
                    continuation);
        }

        /**
         * The empty string defaults at p5 and the literal at p6. This is the reverse of
         * getAcDetail, so a shared mask does not give matching values across the two calls.
         */
        public static Object getSmsEmailDetail$default(MobileServiceApi service, int p0, int p1, String p2, String p3,
                String p4, String p5, String p6, String p7, int p8, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSmsEmailDetail");
            }
            return service.getSmsEmailDetail(p0, p1, p2, p3, p4, (mask & 0x20) != 0 ? "" : p5,
                    (mask & 0x40) != 0 ? "1245" : p6, (mask & 0x80) != 0 ? "Overview" : p7,
                    (mask & 0x100) != 0 ? 0 : p8, continuation);
        }
    }
}
