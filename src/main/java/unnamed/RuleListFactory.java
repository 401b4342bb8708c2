/*
 * Builds a UseCaseCollection from rule objects chosen by static checks on a
 * CameraCharacteristicsMap. Each rule class exposes a static test, and only rules whose test
 * passes are created and added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RuleListFactory {
    /**
     * Private constructor keeps the class static-only.
     */
    private RuleListFactory() {
    }

    public static UseCaseCollection get(String configId, CameraCharacteristicsMap characteristics) {

        // Checks run in a fixed order, and the list keeps that order; if no check passes, the
        // collection is built from an empty list.
        final List<CameraQuirk> rules = new ArrayList<>();
        if (DeviceModelRule.isApplicable(characteristics)) {
            // DeviceModelRule and ConnectionRule get the characteristics in their constructor;
            // every other rule here is built without arguments.
            rules.add(new DeviceModelRule(characteristics));
        }
        if (SnRule.isApplicable(characteristics)) {
            rules.add(new SnRule());
        }
        if (DeviceBlocklist.isBlockedDevice(characteristics)) {
            rules.add(new DeviceBlocklist());
        }

        if (ConnectionRule.isApplicable(characteristics)) {
            rules.add(new ConnectionRule(characteristics));
        }
        if (TimeZoneRule.isApplicable(characteristics)) {
            rules.add(new TimeZoneRule());
        }
        if (NetworkRule.isApplicable(characteristics)) {
            rules.add(new NetworkRule());
        }
        if (VersionRule.isApplicable(characteristics)) {
            rules.add(new VersionRule());
        }

        if (RegionRule.isApplicable(characteristics)) {
            rules.add(new RegionRule());
        }
        if (CameraFacingChecker.isSamsungFrontCamera(characteristics)) {
            rules.add(new CameraFacingChecker());
        }
        if (CameraLegacyChecker.isLegacyDevice(characteristics)) {
            rules.add(new CameraLegacyChecker());
        }
        if (StatusRule.isApplicable(characteristics) ) {
            rules.add(new StatusRule());
        }
        if (CameraHardwareChecker.isLimitedHardware(characteristics)) {
            rules.add(new CameraHardwareChecker());
        }
        if (OwnerRule.isApplicable(characteristics)) {
            rules.add(new OwnerRule());
        }

        if (ModeRule.isApplicable(characteristics)) {
            rules.add(new ModeRule());
        }

        if (LimitRule.isApplicable(characteristics)) {
            rules.add(new LimitRule());
        }
        // The collection is built from the list filled above.
        return new UseCaseCollection(rules);
    }
}
