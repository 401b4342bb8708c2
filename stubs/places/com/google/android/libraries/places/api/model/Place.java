// Stand-in for the Google Places SDK (see Places): a place as the web service describes it. It
// travels in an Intent as its id, name, position and address parts.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class Place implements Parcelable {

    /** The details a request asks for. */
    public enum Field {
        /**
         * Only ID, NAME, LAT_LNG and ADDRESS_COMPONENTS end up in this stub's Place; the other
         * fields can be asked for, but nothing keeps them, unlike the SDK's Place, which returns
         * them through getters such as getAddress and getTypes.
         */
        ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, BUSINESS_STATUS, OPENING_HOURS, PLUS_CODE, PRICE_LEVEL, TYPES
    }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final AddressComponents addressComponents;

    public Place(String id, String name, LatLng latLng, AddressComponents addressComponents) {
        this.id = id;
        this.name = name;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** Null when the request did not ask for ADDRESS_COMPONENTS. */
    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(latLng, flags);
        dest.writeInt(addressComponents == null ? -1 : addressComponents.asList().size());
        if (addressComponents != null) {
            for (AddressComponent component : addressComponents.asList()) {
                dest.writeString(component.getName());
                dest.writeString(component.getShortName());
                dest.writeStringList(component.getTypes());
            }
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            int count = in.readInt();
            AddressComponents components = null;
            if (count >= 0) {
                List<AddressComponent> list = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    String componentName = in.readString();
                    String shortName = in.readString();
                    List<String> types = new ArrayList<>();
                    in.readStringList(types);
                    list.add(new AddressComponent(componentName, shortName, types));
                }
                components = new AddressComponents(list);
            }
            return new Place(id, name, latLng, components);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
