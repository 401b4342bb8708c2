package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView;
import com.valroto.foxcloud.ui.view.widget.webview.NoScrollSwipeRefreshLayout;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * Abstract binding for fragment_plant_industry_flow. A subclass supplies setModel and the binding
 * logic. Every view is handed in once through the constructor and never reassigned.
 */
public abstract class FragmentPlantIndustryFlowBinding extends ViewDataBinding {

  /**
   * The only view reference marked nullable, so check it before use.
   */
  @Nullable public final View viewF;
  @NonNull public final ConstraintLayout cl_constraint_g;
  @NonNull public final ConstraintLayout cl_constraint_h;
  @NonNull public final ConstraintLayout cl_constraint_i;
  @NonNull public final ConstraintLayout cl_constraint_j;
  @NonNull public final ConstraintLayout cl_constraint_k;
  @NonNull public final ConstraintLayout cl_constraint_l;
  @NonNull public final ConstraintLayout cl_constraint_m;
  @NonNull public final ConstraintLayout cl_constraint_n;
  @NonNull public final ConstraintLayout cl_constraint_o;
  @NonNull public final ConstraintLayout cl_constraint_p;
  @NonNull public final ConstraintLayout cl_constraint_q;
  @NonNull public final ImageView ivR;
  @NonNull public final ImageView ivS;
  @NonNull public final ImageView ivT;
  @NonNull public final ImageView ivU;
  @NonNull public final ImageView ivV;
  /**
   * Typed as View, not ImageView, so image-specific calls need a cast.
   */
  @NonNull public final View ivW;
  @NonNull public final ImageView ivX;
  @NonNull public final ImageView ivY;
  @NonNull public final ImageView ivZ;
  @NonNull public final ImageView ivA0;
  @NonNull public final ImageView ivB0;
  @NonNull public final ImageView ivC0;
  @NonNull public final ImageView ivD0;
  @NonNull public final ImageView ivE0;
  @NonNull public final ImageView ivF0;
  @NonNull public final ImageView ivG0;
  @NonNull public final ImageView ivH0;
  @NonNull public final ImageView ivI0;
  @NonNull public final LineFlowCommonView ll_flow_grid_j;
  @NonNull public final LineFlowCommonView ll_flow_grid_k;
  @NonNull public final LineFlowCommonView ll_flow_grid_l;
  @NonNull public final LinearLayoutCompat llCompatM;
  @NonNull public final LinearLayoutCompat llCompatN;
  @NonNull public final LinearLayout llO;
  @NonNull public final LinearLayout llP;
  @NonNull public final LinearLayout llQ;
  @NonNull public final LinearLayoutCompat llCompatR;
  @NonNull public final LinearLayout llS;
  @NonNull public final LinearLayout llT;
  @NonNull public final LinearLayoutCompat llCompatU;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final NoScrollSwipeRefreshLayout swipeRefresh;
  @NonNull public final TextView tvX;
  @NonNull public final TextView tvY;
  @NonNull public final TextView tvZ;
  @NonNull public final TextView tvA0;
  @NonNull public final TextView tvB0;
  @NonNull public final TextView tvC0;
  @NonNull public final TextView tvD0;
  @NonNull public final TextView tvE0;
  @NonNull public final TextView tvF0;
  @NonNull public final TextView tvG0;
  @NonNull public final TextView tvH0;
  @NonNull public final TextView tvI0;
  @NonNull public final TextView tvJ0;
  @NonNull public final TextView tvK0;
  @NonNull public final TextView tvL0;
  @NonNull public final TextView tvM0;
  @NonNull public final TextView tvN0;
  @NonNull public final TextView tvO0;
  @NonNull public final TextView tvP0;
  @NonNull public final TextView tvQ0;
  @NonNull public final TextView tvR0;
  @NonNull public final TextView tvS0;
  @NonNull public final TextView tvT0;
  @NonNull public final TextView tvU0;
  @NonNull public final TextView tvV0;
  @NonNull public final TextView tvW0;
  @NonNull public final TextView tvX0;
  @NonNull public final TextView tvY0;
  @NonNull public final TextView tvZ0;
  @NonNull public final TextView tvA1;
  @NonNull public final TextView tvB1;
  @NonNull public final TextView tvC1;
  @NonNull public final TextView tvD1;
  @NonNull public final TextView tvE1;
  @NonNull public final TextView tvF1;
  @NonNull public final TextView tvG1;
  @NonNull public final TextView tvH1;
  @NonNull public final TextView tvI1;
  @NonNull public final TextView tvJ1;
  @NonNull public final View viewK1;
  @NonNull public final View viewL1;
  @NonNull public final View viewM1;

  /**
   * Set through the subclass's setModel. getModel returns null until a model has been set.
   */
  protected PlantViewModel model;

  /**
   * Parameter order is the contract with the subclass that passes in the views. Reordering or
   * inserting a view means changing both sides together, or views land in the wrong fields.
   */
  protected FragmentPlantIndustryFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View viewF
      , ConstraintLayout cl_constraint_g
      , ConstraintLayout cl_constraint_h
      , ConstraintLayout cl_constraint_i
      , ConstraintLayout cl_constraint_j
      , ConstraintLayout cl_constraint_k
      , ConstraintLayout cl_constraint_l
      , ConstraintLayout cl_constraint_m
      , ConstraintLayout cl_constraint_n
      , ConstraintLayout cl_constraint_o
      , ConstraintLayout cl_constraint_p
      , ConstraintLayout cl_constraint_q
      , ImageView ivR
      , ImageView ivS
      , ImageView ivT
      , ImageView ivU
      , ImageView ivV
      , View ivW
      , ImageView ivX
      , ImageView ivY
      , ImageView ivZ
      , ImageView ivA0
      , ImageView ivB0
      , ImageView ivC0
      , ImageView ivD0
      , ImageView ivE0
      , ImageView ivF0
      , ImageView ivG0
      , ImageView ivH0
      , ImageView ivI0
      , LineFlowCommonView ll_flow_grid_j
      , LineFlowCommonView ll_flow_grid_k
      , LineFlowCommonView ll_flow_grid_l
      , LinearLayoutCompat llCompatM
      , LinearLayoutCompat llCompatN
      , LinearLayout llO
      , LinearLayout llP
      , LinearLayout llQ
      , LinearLayoutCompat llCompatR
      , LinearLayout llS
      , LinearLayout llT
      , LinearLayoutCompat llCompatU
      , NestedScrollView scrollView
      , NoScrollSwipeRefreshLayout swipeRefresh
      , TextView tvX
      , TextView tvY
      , TextView tvZ
      , TextView tvA0
      , TextView tvB0
      , TextView tvC0
      , TextView tvD0
      , TextView tvE0
      , TextView tvF0
      , TextView tvG0
      , TextView tvH0
      , TextView tvI0
      , TextView tvJ0
      , TextView tvK0
      , TextView tvL0
      , TextView tvM0
      , TextView tvN0
      , TextView tvO0
      , TextView tvP0
      , TextView tvQ0
      , TextView tvR0
      , TextView tvS0
      , TextView tvT0
      , TextView tvU0
      , TextView tvV0
      , TextView tvW0
      , TextView tvX0
      , TextView tvY0
      , TextView tvZ0
      , TextView tvA1
      , TextView tvB1
      , TextView tvC1
      , TextView tvD1
      , TextView tvE1
      , TextView tvF1
      , TextView tvG1
      , TextView tvH1
      , TextView tvI1
      , TextView tvJ1
      , View viewK1
      , View viewL1
      , View viewM1
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewF = viewF;
    this.cl_constraint_g = cl_constraint_g;
    this.cl_constraint_h = cl_constraint_h;
    this.cl_constraint_i = cl_constraint_i;
    this.cl_constraint_j = cl_constraint_j;
    this.cl_constraint_k = cl_constraint_k;
    this.cl_constraint_l = cl_constraint_l;
    this.cl_constraint_m = cl_constraint_m;
    this.cl_constraint_n = cl_constraint_n;
    this.cl_constraint_o = cl_constraint_o;
    this.cl_constraint_p = cl_constraint_p;
    this.cl_constraint_q = cl_constraint_q;
    this.ivR = ivR;
    this.ivS = ivS;
    this.ivT = ivT;
    this.ivU = ivU;
    this.ivV = ivV;
    this.ivW = ivW;
    this.ivX = ivX;
    this.ivY = ivY;
    this.ivZ = ivZ;
    this.ivA0 = ivA0;
    this.ivB0 = ivB0;
    this.ivC0 = ivC0;
    this.ivD0 = ivD0;
    this.ivE0 = ivE0;
    this.ivF0 = ivF0;
    this.ivG0 = ivG0;
    this.ivH0 = ivH0;
    this.ivI0 = ivI0;
    this.ll_flow_grid_j = ll_flow_grid_j;
    this.ll_flow_grid_k = ll_flow_grid_k;
    this.ll_flow_grid_l = ll_flow_grid_l;
    this.llCompatM = llCompatM;
    this.llCompatN = llCompatN;
    this.llO = llO;
    this.llP = llP;
    this.llQ = llQ;
    this.llCompatR = llCompatR;
    this.llS = llS;
    this.llT = llT;
    this.llCompatU = llCompatU;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.tvX = tvX;
    this.tvY = tvY;
    this.tvZ = tvZ;
    this.tvA0 = tvA0;
    this.tvB0 = tvB0;
    this.tvC0 = tvC0;
    this.tvD0 = tvD0;
    this.tvE0 = tvE0;
    this.tvF0 = tvF0;
    this.tvG0 = tvG0;
    this.tvH0 = tvH0;
    this.tvI0 = tvI0;
    this.tvJ0 = tvJ0;
    this.tvK0 = tvK0;
    this.tvL0 = tvL0;
    this.tvM0 = tvM0;
    this.tvN0 = tvN0;
    this.tvO0 = tvO0;
    this.tvP0 = tvP0;
    this.tvQ0 = tvQ0;
    this.tvR0 = tvR0;
    this.tvS0 = tvS0;
    this.tvT0 = tvT0;
    this.tvU0 = tvU0;
    this.tvV0 = tvV0;
    this.tvW0 = tvW0;
    this.tvX0 = tvX0;
    this.tvY0 = tvY0;
    this.tvZ0 = tvZ0;
    this.tvA1 = tvA1;
    this.tvB1 = tvB1;
    this.tvC1 = tvC1;
    this.tvD1 = tvD1;
    this.tvE1 = tvE1;
    this.tvF1 = tvF1;
    this.tvG1 = tvG1;
    this.tvH1 = tvH1;
    this.tvI1 = tvI1;
    this.tvJ1 = tvJ1;
    this.viewK1 = viewK1;
    this.viewL1 = viewL1;
    this.viewM1 = viewM1;
  }


  public abstract void setModel(@Nullable PlantViewModel model);

  @Nullable
  public PlantViewModel getModel() {
    return model;
  }


  public static FragmentPlantIndustryFlowBinding bind(@NonNull View view) {
    // Uses the default binding component registered with DataBindingUtil.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());}

  @Deprecated
  public static FragmentPlantIndustryFlowBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the generic result to this type. The view must come from fragment_plant_industry_flow.
    return (FragmentPlantIndustryFlowBinding)bind(bindingComponent, view, com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow);
  }

  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The result has no parent and is not attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching. The caller adds the root view itself, and no
    // parent layout params are applied.
    return (FragmentPlantIndustryFlowBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow, null, false, bindingComponent);
  }

  @Deprecated
  public static FragmentPlantIndustryFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root supplies the layout params. When attachToRoot is true, the view is also added to root.
    return (FragmentPlantIndustryFlowBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.fragment_plant_industry_flow, root, attachToRoot, bindingComponent);
  }
}
