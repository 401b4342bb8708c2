/*
 * Holds one public final field per id'd view of the screen, each assigned once by the constructor
 * from views that a concrete subclass has already found, plus a model slot for that subclass to
 * fill. Nothing here runs bindings or observes data; rebinding, dirty flags and what setModel does
 * all belong to ViewDataBinding and the subclass, so callers only read these fields to reach
 * views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.AddPlantViewModel;

/**
 * Data binding for the activity_add_plant layout. The subclass supplies setModel and the rebinding
 * logic.
 */
public abstract class ActivityAddPlantBinding extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order: edit texts, image views, linear layouts, the
   * list, the title bar binding, text views and a divider. Many neighbours share a type, so a
   * swapped argument in a subclass still compiles and puts a view in the wrong field.
   */
  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etPlantName;

  @NonNull
  public final EditText etPostcode;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etCapacity;

  @NonNull
  public final ImageView ivAddDevice;

  @NonNull
  public final ImageView layoutLocation;

  @NonNull
  public final ImageView ivPlant;

  @NonNull
  public final LinearLayout layoutDevices;

  @NonNull
  public final LinearLayout layoutAgent;

  @NonNull
  public final LinearLayout layoutCountry;

  @NonNull
  public final LinearLayout layoutCurrency;

  @NonNull
  public final LinearLayout layoutTimeZone;

  @NonNull
  public final RecyclerView rvDevices;

  /**
   * A binding of the included title bar rather than a view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final IncludedTitleBarBinding topBar;

  @NonNull
  public final TextView btnAddDevice;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgent;

  @NonNull
  public final TextView tvAgentTitle;

  @NonNull
  public final TextView tvChoosePicture;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCountryCodeTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPostCode;

  @NonNull
  public final TextView tvPvCapacity;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final TextView tvTimeZoneTitle;

  @NonNull
  public final View viewAgentDivider;

  /**
   * Not final and null until set, so subclass code that reads it must allow for a missing model.
   */
  protected AddPlantViewModel model;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it; every view argument is stored as given, with no null check.
   */
  protected ActivityAddPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAddress,
      EditText etCity,
      EditText etPlantName,
      EditText etPostcode,
      EditText etPrice,
      EditText etCapacity,
      ImageView ivAddDevice,
      ImageView layoutLocation,
      ImageView ivPlant,
      LinearLayout layoutDevices,
      LinearLayout layoutAgent,
      LinearLayout layoutCountry,
      LinearLayout layoutCurrency,
      LinearLayout layoutTimeZone,
      RecyclerView rvDevices,
      IncludedTitleBarBinding topBar,
      TextView btnAddDevice,
      TextView tvAddress,
      TextView tvAgent,
      TextView tvAgentTitle,
      TextView tvChoosePicture,
      TextView tvCity,
      TextView tvCountry,
      TextView tvCountryCodeTitle,
      TextView tvCurrency,
      TextView tvPlantName,
      TextView tvPostCode,
      TextView tvPvCapacity,
      TextView btnSubmit,
      TextView tvTimeZone,
      TextView tvTimeZoneTitle,
      View viewAgentDivider) {
    // Java requires the base constructor to run first, so no field below is set while
    // ViewDataBinding initialises.
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etPlantName = etPlantName;
    this.etPostcode = etPostcode;
    this.etPrice = etPrice;
    this.etCapacity = etCapacity;
    this.ivAddDevice = ivAddDevice;
    this.layoutLocation = layoutLocation;
    this.ivPlant = ivPlant;
    this.layoutDevices = layoutDevices;
    this.layoutAgent = layoutAgent;
    this.layoutCountry = layoutCountry;
    this.layoutCurrency = layoutCurrency;
    this.layoutTimeZone = layoutTimeZone;
    this.rvDevices = rvDevices;
    this.topBar = topBar;
    this.btnAddDevice = btnAddDevice;
    this.tvAddress = tvAddress;
    this.tvAgent = tvAgent;
    this.tvAgentTitle = tvAgentTitle;
    this.tvChoosePicture = tvChoosePicture;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvCountryCodeTitle = tvCountryCodeTitle;
    this.tvCurrency = tvCurrency;
    this.tvPlantName = tvPlantName;
    this.tvPostCode = tvPostCode;
    this.tvPvCapacity = tvPvCapacity;
    this.btnSubmit = btnSubmit;
    this.tvTimeZone = tvTimeZone;
    this.tvTimeZoneTitle = tvTimeZoneTitle;
    this.viewAgentDivider = viewAgentDivider;
  }

  /**
   * Left abstract so the concrete binding chooses what storing a model does; null is an allowed
   * argument.
   */
  public abstract void setModel(@Nullable AddPlantViewModel model);
}
