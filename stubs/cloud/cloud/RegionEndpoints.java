// Stand-in for the cloud back end (see CloudServer): the regional lists of net/api/UserService a
// plant form needs (a country's time zones, the currencies) and the realtime weather. Weather
// comes from a weather service that is not rebuilt: the stand-in answers that it has none to
// show (display false, empty readings), which the plant tab handles as for places without weather.
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Currency;
import java.util.Set;
import java.util.TreeSet;

final class RegionEndpoints {

    private RegionEndpoints() {
    }

    static void register(CloudDispatcher cloud) {
        cloud.getOpen("basic/v0/map/timezones", call -> {
            String country = call.query("countryCode");
            String[] zones = country == null ? new String[0] : com.ibm.icu.util.TimeZone.getAvailableIDs(country.toUpperCase(java.util.Locale.ROOT));
            if (zones.length == 0) {
                throw new CloudError(CloudError.NOT_FOUND, "unknown country");
            }
            JsonArray list = new JsonArray();
            for (String zone : zones) {
                list.add(zone);
            }
            JsonObject answer = new JsonObject();
            answer.add("timezones", list);
            return answer;
        });
        cloud.getOpen("basic/v0/common/currency", call -> {
            Set<String> codes = new TreeSet<>();
            for (Currency currency : Currency.getAvailableCurrencies()) {
                codes.add(currency.getCurrencyCode());
            }
            JsonArray list = new JsonArray();
            codes.forEach(list::add);
            JsonObject answer = new JsonObject();
            answer.add("currency", list);
            return answer;
        });
        cloud.post("basic/v0/weather/realtime", call -> {
            JsonObject weather = new JsonObject();
            for (String name : new String[]{"img", "sunrise", "sunset", "situation", "temperature"}) {
                weather.addProperty(name, "");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("display", false);
            answer.add("weather", weather);
            return answer;
        });
    }
}
