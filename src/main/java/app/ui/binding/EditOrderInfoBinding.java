/*
 * Gives one object holding a typed reference to every view that the activity_edit_order_info
 * layout must contain, so callers read fields instead of calling findViewById themselves. Control
 * runs from inflate to inflateInto to bind: inflateInto inflates the layout and may add it to a
 * parent, then bind looks up each required id in a fixed order and passes every result to the
 * private constructor. bind stops at the first id whose lookup returns null and throws with that
 * id's resource name, so no instance is ever built with a null field. The layout's outermost
 * element must be a LinearLayout, because bind casts the root to that type just before
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.evbedor.widget.view.RegexEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding, so getRoot returns the inflated LinearLayout; every other field is a
 * public final view reference that is set once in the constructor and never reassigned.
 */
public final class EditOrderInfoBinding implements ViewBinding {

	/**
	 * Kept private and reached through getRoot; it is the same object bind received as rootView,
	 * cast to LinearLayout.
	 */
	@NonNull
	private final LinearLayout root;

	/**
	 * The EditText fields from here to zyExt map ids with an et_ prefix, and bind checks them
	 * first in this same order, so a layout that lacks several of them reports the earliest one.
	 */
	@NonNull
	public final EditText cottonExt;

	@NonNull
	public final EditText diguanExt;

	@NonNull
	public final EditText extExt;

	@NonNull
	public final EditText fansDownExt;

	@NonNull
	public final EditText fansUpExt;

	@NonNull
	public final EditText fcExt;

	@NonNull
	public final EditText nbwExt;

	@NonNull
	public final EditText otherExt;

	@NonNull
	public final EditText plantExt;

	@NonNull
	public final EditText sensorExt;

	@NonNull
	public final EditText zyExt;

	/**
	 * From here to llWzy each LinearLayout field maps an ll_ id by the same snake-case pattern,
	 * for example llBigFansDown to R.id.ll_big_fans_down; renaming an id in the layout means
	 * changing the matching R.id reference in bind as well.
	 */
	@NonNull
	public final LinearLayout llAddressDetail;

	@NonNull
	public final LinearLayout llArea;

	@NonNull
	public final LinearLayout llBgd;

	@NonNull
	public final LinearLayout llBigCotton;

	@NonNull
	public final LinearLayout llBigDg;

	@NonNull
	public final LinearLayout llBigFansDown;

	@NonNull
	public final LinearLayout llBigFansUp;

	@NonNull
	public final LinearLayout llBigFc;

	@NonNull
	public final LinearLayout llBigNbw;

	@NonNull
	public final LinearLayout llBigZy;

	@NonNull
	public final LinearLayout llBottom;

	@NonNull
	public final LinearLayout llCkg;

	@NonNull
	public final LinearLayout llCotton;

	@NonNull
	public final LinearLayout llCottonPower;

	@NonNull
	public final LinearLayout llCount;

	@NonNull
	public final LinearLayout llDiguan;

	@NonNull
	public final LinearLayout llDiguanGj;

	@NonNull
	public final LinearLayout llFansDown;

	@NonNull
	public final LinearLayout llFansDownControl;

	@NonNull
	public final LinearLayout llFansDownPower;

	@NonNull
	public final LinearLayout llFansUp;

	@NonNull
	public final LinearLayout llFansUpControl;

	@NonNull
	public final LinearLayout llFansUpPower;

	@NonNull
	public final LinearLayout llFc;

	@NonNull
	public final LinearLayout llGhType;

	@NonNull
	public final LinearLayout llIncome;

	@NonNull
	public final LinearLayout llIncomeAddress;

	@NonNull
	public final LinearLayout llInstall;

	@NonNull
	public final LinearLayout llJr;

	@NonNull
	public final LinearLayout llNbw;

	@NonNull
	public final LinearLayout llNbwPower;

	@NonNull
	public final LinearLayout llNzy;

	@NonNull
	public final LinearLayout llPhone;

	@NonNull
	public final LinearLayout llPlantType;

	@NonNull
	public final LinearLayout llPw;

	@NonNull
	public final LinearLayout llSb;

	@NonNull
	public final LinearLayout llSeedlingAddress;

	@NonNull
	public final LinearLayout llSl;

	@NonNull
	public final LinearLayout llTfj;

	@NonNull
	public final LinearLayout llTime;

	@NonNull
	public final LinearLayout llType;

	@NonNull
	public final LinearLayout llUserName;

	@NonNull
	public final LinearLayout llWzy;

	/**
	 * bind only finds these RecyclerView references and never sets an adapter or layout manager on
	 * them, so whoever uses the binding must do that before they can show items.
	 */
	@NonNull
	public final RecyclerView recOther;

	@NonNull
	public final RecyclerView recSensor;

	/**
	 * Looked up with R.id.smart, so this field name does not follow the id pattern used by the
	 * other fields; searching the layout for smart_refresh will not find it.
	 */
	@NonNull
	public final SmartRefreshLayout smartRefresh;

	/**
	 * The Switch fields from here to swZy are only located by bind, which registers no listeners,
	 * so any reaction to a change in checked state has to be wired up by the caller.
	 */
	@NonNull
	public final Switch swCotton;

	@NonNull
	public final Switch swDg;

	@NonNull
	public final Switch swFansDown;

	@NonNull
	public final Switch swFansUp;

	@NonNull
	public final Switch swFc;

	@NonNull
	public final Switch swNbw;

	@NonNull
	public final Switch swZy;

	/**
	 * Typed as EditText even though its tv prefix matches the TextView fields around it; the view
	 * under R.id.tv_address_detail must be an EditText or a subclass, or the typed assignment in
	 * bind throws ClassCastException.
	 */
	@NonNull
	public final EditText tvAddressDetail;

	/**
	 * From here the TextView fields map tv_ ids; tvDigunan keeps the spelling of R.id.tv_digunan,
	 * not the diguan spelling used by llDiguan and diguanExt.
	 */
	@NonNull
	public final TextView tvArea;

	@NonNull
	public final TextView tvBgd;

	@NonNull
	public final TextView tvCg;

	@NonNull
	public final TextView tvCkg;

	@NonNull
	public final TextView tvCotton;

	@NonNull
	public final TextView tvCottonPower;

	@NonNull
	public final TextView tvCount;

	@NonNull
	public final TextView tvDigunan;

	@NonNull
	public final TextView tvFansDown;

	@NonNull
	public final TextView tvFansDownControl;

	@NonNull
	public final TextView tvFansDownPower;

	@NonNull
	public final TextView tvFansUp;

	@NonNull
	public final TextView tvFansUpControl;

	@NonNull
	public final TextView tvFansUpPower;

	@NonNull
	public final TextView tvFc;

	@NonNull
	public final TextView tvGhType;

	@NonNull
	public final TextView tvGj;

	@NonNull
	public final TextView tvInstall;

	@NonNull
	public final TextView tvJr;

	/**
	 * Typed as RegexEditText from the widget.view package, so the layout must declare that type
	 * under R.id.tv_name; a plain EditText there makes bind fail with ClassCastException.
	 */
	@NonNull
	public final RegexEditText tvName;

	@NonNull
	public final TextView tvNbw;

	@NonNull
	public final TextView tvNbwPower;

	@NonNull
	public final TextView tvNzy;

	/**
	 * Same rule as tvName: the view under R.id.tv_phone must be a RegexEditText for bind to
	 * succeed.
	 */
	@NonNull
	public final RegexEditText tvPhone;

	@NonNull
	public final TextView tvPlantType;

	@NonNull
	public final TextView tvPw;

	@NonNull
	public final TextView tvSave;

	@NonNull
	public final TextView tvSb;

	@NonNull
	public final TextView tvSeedlingAddress;

	@NonNull
	public final TextView tvSeedlingIncome;

	@NonNull
	public final TextView tvSellType;

	@NonNull
	public final TextView tvSl;

	@NonNull
	public final TextView tvTfj;

	@NonNull
	public final TextView tvTime;

	@NonNull
	public final TextView tvWzy;

	/**
	 * Private, so bind is the only way to create an instance, and bind has already checked every
	 * argument for null. Parameter order must match the argument list of the new call in bind
	 * exactly; many neighbouring parameters share a type, so a swapped pair would still compile
	 * but would store the wrong view in a field.
	 */
	private EditOrderInfoBinding(@NonNull LinearLayout root, @NonNull EditText cottonExt,
			@NonNull EditText diguanExt, @NonNull EditText extExt,
			@NonNull EditText fansDownExt, @NonNull EditText fansUpExt,
			@NonNull EditText fcExt, @NonNull EditText nbwExt, @NonNull EditText otherExt,
			@NonNull EditText plantExt, @NonNull EditText sensorExt,
			@NonNull EditText zyExt, @NonNull LinearLayout llAddressDetail,
			@NonNull LinearLayout llArea, @NonNull LinearLayout llBgd,
			@NonNull LinearLayout llBigCotton, @NonNull LinearLayout llBigDg,
			@NonNull LinearLayout llBigFansDown, @NonNull LinearLayout llBigFansUp,
			@NonNull LinearLayout llBigFc, @NonNull LinearLayout llBigNbw,
			@NonNull LinearLayout llBigZy, @NonNull LinearLayout llBottom,
			@NonNull LinearLayout llCkg, @NonNull LinearLayout llCotton,
			@NonNull LinearLayout llCottonPower, @NonNull LinearLayout llCount,
			@NonNull LinearLayout llDiguan, @NonNull LinearLayout llDiguanGj,
			@NonNull LinearLayout llFansDown, @NonNull LinearLayout llFansDownControl,
			@NonNull LinearLayout llFansDownPower, @NonNull LinearLayout llFansUp,
			@NonNull LinearLayout llFansUpControl, @NonNull LinearLayout llFansUpPower,
			@NonNull LinearLayout llFc, @NonNull LinearLayout llGhType,
			@NonNull LinearLayout llIncome, @NonNull LinearLayout llIncomeAddress,
			@NonNull LinearLayout llInstall, @NonNull LinearLayout llJr,
			@NonNull LinearLayout llNbw, @NonNull LinearLayout llNbwPower,
			@NonNull LinearLayout llNzy, @NonNull LinearLayout llPhone,
			@NonNull LinearLayout llPlantType, @NonNull LinearLayout llPw,
			@NonNull LinearLayout llSb, @NonNull LinearLayout llSeedlingAddress,
			@NonNull LinearLayout llSl, @NonNull LinearLayout llTfj,
			@NonNull LinearLayout llTime, @NonNull LinearLayout llType,
			@NonNull LinearLayout llUserName, @NonNull LinearLayout llWzy,
			@NonNull RecyclerView recOther, @NonNull RecyclerView recSensor,
			@NonNull SmartRefreshLayout smartRefresh, @NonNull Switch swCotton,
			@NonNull Switch swDg, @NonNull Switch swFansDown, @NonNull Switch swFansUp,
			@NonNull Switch swFc, @NonNull Switch swNbw, @NonNull Switch swZy,
			@NonNull EditText tvAddressDetail, @NonNull TextView tvArea,
			@NonNull TextView tvBgd, @NonNull TextView tvCg, @NonNull TextView tvCkg,
			@NonNull TextView tvCotton, @NonNull TextView tvCottonPower,
			@NonNull TextView tvCount, @NonNull TextView tvDigunan,
			@NonNull TextView tvFansDown, @NonNull TextView tvFansDownControl,
			@NonNull TextView tvFansDownPower, @NonNull TextView tvFansUp,
			@NonNull TextView tvFansUpControl, @NonNull TextView tvFansUpPower,
			@NonNull TextView tvFc, @NonNull TextView tvGhType, @NonNull TextView tvGj,
			@NonNull TextView tvInstall, @NonNull TextView tvJr,
			@NonNull RegexEditText tvName, @NonNull TextView tvNbw,
			@NonNull TextView tvNbwPower, @NonNull TextView tvNzy,
			@NonNull RegexEditText tvPhone, @NonNull TextView tvPlantType,
			@NonNull TextView tvPw, @NonNull TextView tvSave, @NonNull TextView tvSb,
			@NonNull TextView tvSeedlingAddress, @NonNull TextView tvSeedlingIncome,
			@NonNull TextView tvSellType, @NonNull TextView tvSl, @NonNull TextView tvTfj,
			@NonNull TextView tvTime, @NonNull TextView tvWzy) {
		// Each assignment stores the reference bind found, so the fields and the live view tree
		// point at the same objects and changes made through a field show on screen.
		this.root = root;
		this.cottonExt = cottonExt;
		this.diguanExt = diguanExt;
		this.extExt = extExt;
		this.fansDownExt = fansDownExt;
		this.fansUpExt = fansUpExt;
		this.fcExt = fcExt;
		this.nbwExt = nbwExt;
		this.otherExt = otherExt;
		this.plantExt = plantExt;
		this.sensorExt = sensorExt;
		this.zyExt = zyExt;
		this.llAddressDetail = llAddressDetail;
		this.llArea = llArea;
		this.llBgd = llBgd;
		this.llBigCotton = llBigCotton;
		this.llBigDg = llBigDg;
		this.llBigFansDown = llBigFansDown;
		this.llBigFansUp = llBigFansUp;
		this.llBigFc = llBigFc;
		this.llBigNbw = llBigNbw;
		this.llBigZy = llBigZy;
		this.llBottom = llBottom;
		this.llCkg = llCkg;
		this.llCotton = llCotton;
		this.llCottonPower = llCottonPower;
		this.llCount = llCount;
		this.llDiguan = llDiguan;
		this.llDiguanGj = llDiguanGj;
		this.llFansDown = llFansDown;
		this.llFansDownControl = llFansDownControl;
		this.llFansDownPower = llFansDownPower;
		this.llFansUp = llFansUp;
		this.llFansUpControl = llFansUpControl;
		this.llFansUpPower = llFansUpPower;
		this.llFc = llFc;
		this.llGhType = llGhType;
		this.llIncome = llIncome;
		this.llIncomeAddress = llIncomeAddress;
		this.llInstall = llInstall;
		this.llJr = llJr;
		this.llNbw = llNbw;
		this.llNbwPower = llNbwPower;
		this.llNzy = llNzy;
		this.llPhone = llPhone;
		this.llPlantType = llPlantType;
		this.llPw = llPw;
		this.llSb = llSb;
		this.llSeedlingAddress = llSeedlingAddress;
		this.llSl = llSl;
		this.llTfj = llTfj;
		this.llTime = llTime;
		this.llType = llType;
		this.llUserName = llUserName;
		this.llWzy = llWzy;
		this.recOther = recOther;
		this.recSensor = recSensor;
		this.smartRefresh = smartRefresh;
		this.swCotton = swCotton;
		this.swDg = swDg;
		this.swFansDown = swFansDown;
		this.swFansUp = swFansUp;
		this.swFc = swFc;
		this.swNbw = swNbw;
		this.swZy = swZy;
		this.tvAddressDetail = tvAddressDetail;
		this.tvArea = tvArea;
		this.tvBgd = tvBgd;
		this.tvCg = tvCg;
		this.tvCkg = tvCkg;
		this.tvCotton = tvCotton;
		this.tvCottonPower = tvCottonPower;
		this.tvCount = tvCount;
		this.tvDigunan = tvDigunan;
		this.tvFansDown = tvFansDown;
		this.tvFansDownControl = tvFansDownControl;
		this.tvFansDownPower = tvFansDownPower;
		this.tvFansUp = tvFansUp;
		this.tvFansUpControl = tvFansUpControl;
		this.tvFansUpPower = tvFansUpPower;
		this.tvFc = tvFc;
		this.tvGhType = tvGhType;
		this.tvGj = tvGj;
		this.tvInstall = tvInstall;
		this.tvJr = tvJr;
		this.tvName = tvName;
		this.tvNbw = tvNbw;
		this.tvNbwPower = tvNbwPower;
		this.tvNzy = tvNzy;
		this.tvPhone = tvPhone;
		this.tvPlantType = tvPlantType;
		this.tvPw = tvPw;
		this.tvSave = tvSave;
		this.tvSb = tvSb;
		this.tvSeedlingAddress = tvSeedlingAddress;
		this.tvSeedlingIncome = tvSeedlingIncome;
		this.tvSellType = tvSellType;
		this.tvSl = tvSl;
		this.tvTfj = tvTfj;
		this.tvTime = tvTime;
		this.tvWzy = tvWzy;
	}

	/**
	 * Returns the LinearLayout that bind received, which is the view a caller attaches or shows to
	 * display the whole layout.
	 */
	@NonNull
	@Override
	public LinearLayout getRoot() {
		return root;
	}

	/**
	 * Inflates with no parent, so the root's layout_ attributes have no container to produce
	 * LayoutParams from and nothing is attached; this is the same as calling inflateInto(inflater,
	 * null, false).
	 */
	@NonNull
	public static EditOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateInto(inflater, null, false);
	}

	/**
	 * Inflates the layout, attaches it only on request, and then binds it, so the returned object
	 * always wraps the newly inflated root.
	 */
	@NonNull
	public static EditOrderInfoBinding inflateInto(
		@NonNull LayoutInflater inflater,
		@Nullable ViewGroup parent,
		boolean attachToParent) {
		// Always passes false for attachment, even when attachToParent is true. parent is still
		// supplied so the root's layout attributes become LayoutParams suited to that parent, and
		// inflate returns the inflated root rather than the parent, which is the view bind and
		// getRoot need.
		View rootView = inflater.inflate(R.layout.activity_edit_order_info, parent, false);
		// When attachToParent is true, parent must not be null, because addView is called on it
		// directly; with a null parent and true, this line throws NullPointerException.
		if (attachToParent) {
			parent.addView(rootView);
		}
		// Lookups run on the inflated root whether or not it was attached, so a missing id raises
		// the exception in bind even after the root was already added to parent.
		return bind(rootView);
	}

	/**
	 * Builds a binding from an existing view tree, for example one inflated elsewhere; it inflates
	 * nothing and changes no view.
	 */
	@NonNull
	public static EditOrderInfoBinding bind(@NonNull View rootView) {
		// Each lookup records its id first, so a missing view can be reported by name below.
		int id;
		// The labeled block replaces separate error handling for each view: any failed lookup
		// breaks out to the single throw after the block, and only a run in which every lookup
		// succeeds reaches the return inside it.
		missingId: {
			// findViewById searches rootView itself and its descendants; if two views share an id,
			// the first match in that search is the one bound.
			id = R.id.et_cotton_ext;
			// Assigning the result to an EditText casts the found view, so a view of another type
			// under this id throws ClassCastException here instead of reaching the null check.
			EditText cottonExt = rootView.findViewById(id);
			if (cottonExt == null) {
				break missingId;
			}

			id = R.id.et_diguan_ext;
			EditText diguanExt = rootView.findViewById(id);
			if (diguanExt == null) {
				break missingId;
			}

			id = R.id.et_ext_ext;
			EditText extExt = rootView.findViewById(id);
			if (extExt == null) {
				break missingId;
			}

			id = R.id.et_fans_down_ext;
			EditText fansDownExt = rootView.findViewById(id);
			if (fansDownExt == null) {
				break missingId;
			}

			id = R.id.et_fans_up_ext;
			EditText fansUpExt = rootView.findViewById(id);
			if (fansUpExt == null) {
				break missingId;
			}

			id = R.id.et_fc_ext;
			EditText fcExt = rootView.findViewById(id);
			if (fcExt == null) {
				break missingId;
			}

			id = R.id.et_nbw_ext;
			EditText nbwExt = rootView.findViewById(id);
			if (nbwExt == null) {
				break missingId;
			}

			id = R.id.et_other_ext;
			EditText otherExt = rootView.findViewById(id);
			if (otherExt == null) {
				break missingId;
			}

			id = R.id.et_plant_ext;
			EditText plantExt = rootView.findViewById(id);
			if (plantExt == null) {
				break missingId;
			}

			id = R.id.et_sensor_ext;
			EditText sensorExt = rootView.findViewById(id);
			if (sensorExt == null) {
				break missingId;
			}

			id = R.id.et_zy_ext;
			EditText zyExt = rootView.findViewById(id);
			if (zyExt == null) {
				break missingId;
			}

			// First LinearLayout lookup; the ll_ ids are checked in the same order as the fields
			// are declared, so the error message names the first missing one in that order.
			id = R.id.ll_address_detail;
			LinearLayout llAddressDetail = rootView.findViewById(id);
			if (llAddressDetail == null) {
				break missingId;
			}

			id = R.id.ll_area;
			LinearLayout llArea = rootView.findViewById(id);
			if (llArea == null) {
				break missingId;
			}

			id = R.id.ll_bgd;
			LinearLayout llBgd = rootView.findViewById(id);
			if (llBgd == null) {
				break missingId;
			}

			id = R.id.ll_big_cotton;
			LinearLayout llBigCotton = rootView.findViewById(id);
			if (llBigCotton == null) {
				break missingId;
			}

			id = R.id.ll_big_dg;
			LinearLayout llBigDg = rootView.findViewById(id);
			if (llBigDg == null) {
				break missingId;
			}

			id = R.id.ll_big_fans_down;
			LinearLayout llBigFansDown = rootView.findViewById(id);
			if (llBigFansDown == null) {
				break missingId;
			}

			id = R.id.ll_big_fans_up;
			LinearLayout llBigFansUp = rootView.findViewById(id);
			if (llBigFansUp == null) {
				break missingId;
			}

			id = R.id.ll_big_fc;
			LinearLayout llBigFc = rootView.findViewById(id);
			if (llBigFc == null) {
				break missingId;
			}

			id = R.id.ll_big_nbw;
			LinearLayout llBigNbw = rootView.findViewById(id);
			if (llBigNbw == null) {
				break missingId;
			}

			id = R.id.ll_big_zy;
			LinearLayout llBigZy = rootView.findViewById(id);
			if (llBigZy == null) {
				break missingId;
			}

			id = R.id.ll_bottom;
			LinearLayout llBottom = rootView.findViewById(id);
			if (llBottom == null) {
				break missingId;
			}

			id = R.id.ll_ckg;
			LinearLayout llCkg = rootView.findViewById(id);
			if (llCkg == null) {
				break missingId;
			}

			id = R.id.ll_cotton;
			LinearLayout llCotton = rootView.findViewById(id);
			if (llCotton == null) {
				break missingId;
			}

			id = R.id.ll_cotton_power;
			LinearLayout llCottonPower = rootView.findViewById(id);
			if (llCottonPower == null) {
				break missingId;
			}

			id = R.id.ll_count;
			LinearLayout llCount = rootView.findViewById(id);
			if (llCount == null) {
				break missingId;
			}

			id = R.id.ll_diguan;
			LinearLayout llDiguan = rootView.findViewById(id);
			if (llDiguan == null) {
				break missingId;
			}

			id = R.id.ll_diguan_gj;
			LinearLayout llDiguanGj = rootView.findViewById(id);
			if (llDiguanGj == null) {
				break missingId;
			}

			id = R.id.ll_fans_down;
			LinearLayout llFansDown = rootView.findViewById(id);
			if (llFansDown == null) {
				break missingId;
			}

			id = R.id.ll_fans_down_control;
			LinearLayout llFansDownControl = rootView.findViewById(id);
			if (llFansDownControl == null) {
				break missingId;
			}

			id = R.id.ll_fans_down_power;
			LinearLayout llFansDownPower = rootView.findViewById(id);
			if (llFansDownPower == null) {
				break missingId;
			}

			id = R.id.ll_fans_up;
			LinearLayout llFansUp = rootView.findViewById(id);
			if (llFansUp == null) {
				break missingId;
			}

			id = R.id.ll_fans_up_control;
			LinearLayout llFansUpControl = rootView.findViewById(id);
			if (llFansUpControl == null) {
				break missingId;
			}

			id = R.id.ll_fans_up_power;
			LinearLayout llFansUpPower = rootView.findViewById(id);
			if (llFansUpPower == null) {
				break missingId;
			}

			id = R.id.ll_fc;
			LinearLayout llFc = rootView.findViewById(id);
			if (llFc == null) {
				break missingId;
			}

			id = R.id.ll_gh_type;
			LinearLayout llGhType = rootView.findViewById(id);
			if (llGhType == null) {
				break missingId;
			}

			id = R.id.ll_income;
			LinearLayout llIncome = rootView.findViewById(id);
			if (llIncome == null) {
				break missingId;
			}

			id = R.id.ll_income_address;
			LinearLayout llIncomeAddress = rootView.findViewById(id);
			if (llIncomeAddress == null) {
				break missingId;
			}

			id = R.id.ll_install;
			LinearLayout llInstall = rootView.findViewById(id);
			if (llInstall == null) {
				break missingId;
			}

			id = R.id.ll_jr;
			LinearLayout llJr = rootView.findViewById(id);
			if (llJr == null) {
				break missingId;
			}

			id = R.id.ll_nbw;
			LinearLayout llNbw = rootView.findViewById(id);
			if (llNbw == null) {
				break missingId;
			}

			id = R.id.ll_nbw_power;
			LinearLayout llNbwPower = rootView.findViewById(id);
			if (llNbwPower == null) {
				break missingId;
			}

			id = R.id.ll_nzy;
			LinearLayout llNzy = rootView.findViewById(id);
			if (llNzy == null) {
				break missingId;
			}

			id = R.id.ll_phone;
			LinearLayout llPhone = rootView.findViewById(id);
			if (llPhone == null) {
				break missingId;
			}

			id = R.id.ll_plant_type;
			LinearLayout llPlantType = rootView.findViewById(id);
			if (llPlantType == null) {
				break missingId;
			}

			id = R.id.ll_pw;
			LinearLayout llPw = rootView.findViewById(id);
			if (llPw == null) {
				break missingId;
			}

			id = R.id.ll_sb;
			LinearLayout llSb = rootView.findViewById(id);
			if (llSb == null) {
				break missingId;
			}

			id = R.id.ll_seedling_address;
			LinearLayout llSeedlingAddress = rootView.findViewById(id);
			if (llSeedlingAddress == null) {
				break missingId;
			}

			id = R.id.ll_sl;
			LinearLayout llSl = rootView.findViewById(id);
			if (llSl == null) {
				break missingId;
			}

			id = R.id.ll_tfj;
			LinearLayout llTfj = rootView.findViewById(id);
			if (llTfj == null) {
				break missingId;
			}

			id = R.id.ll_time;
			LinearLayout llTime = rootView.findViewById(id);
			if (llTime == null) {
				break missingId;
			}

			id = R.id.ll_type;
			LinearLayout llType = rootView.findViewById(id);
			if (llType == null) {
				break missingId;
			}

			id = R.id.ll_user_name;
			LinearLayout llUserName = rootView.findViewById(id);
			if (llUserName == null) {
				break missingId;
			}

			id = R.id.ll_wzy;
			LinearLayout llWzy = rootView.findViewById(id);
			if (llWzy == null) {
				break missingId;
			}

			// A missing rec_other breaks out like every other lookup; nothing is treated as
			// optional, so removing any view from the layout makes bind throw.
			id = R.id.rec_other;
			RecyclerView recOther = rootView.findViewById(id);
			if (recOther == null) {
				break missingId;
			}

			id = R.id.rec_sensor;
			RecyclerView recSensor = rootView.findViewById(id);
			if (recSensor == null) {
				break missingId;
			}

			// The id used here is R.id.smart; the local and field are named smartRefresh, and the
			// message for a missing view would name smart.
			id = R.id.smart;
			SmartRefreshLayout smartRefresh = rootView.findViewById(id);
			if (smartRefresh == null) {
				break missingId;
			}

			// First Switch lookup; like the others, a view of another type under R.id.sw_cotton
			// fails at the cast and never reaches the null check.
			id = R.id.sw_cotton;
			Switch swCotton = rootView.findViewById(id);
			if (swCotton == null) {
				break missingId;
			}

			id = R.id.sw_dg;
			Switch swDg = rootView.findViewById(id);
			if (swDg == null) {
				break missingId;
			}

			id = R.id.sw_fans_down;
			Switch swFansDown = rootView.findViewById(id);
			if (swFansDown == null) {
				break missingId;
			}

			id = R.id.sw_fans_up;
			Switch swFansUp = rootView.findViewById(id);
			if (swFansUp == null) {
				break missingId;
			}

			id = R.id.sw_fc;
			Switch swFc = rootView.findViewById(id);
			if (swFc == null) {
				break missingId;
			}

			id = R.id.sw_nbw;
			Switch swNbw = rootView.findViewById(id);
			if (swNbw == null) {
				break missingId;
			}

			id = R.id.sw_zy;
			Switch swZy = rootView.findViewById(id);
			if (swZy == null) {
				break missingId;
			}

			// Found as an EditText despite the tv_ id, which matches the type declared for the
			// field and the constructor parameter.
			id = R.id.tv_address_detail;
			EditText tvAddressDetail = rootView.findViewById(id);
			if (tvAddressDetail == null) {
				break missingId;
			}

			// The TextView lookups that follow accept any TextView subclass, including EditText,
			// because each result is only cast to TextView.
			id = R.id.tv_area;
			TextView tvArea = rootView.findViewById(id);
			if (tvArea == null) {
				break missingId;
			}

			id = R.id.tv_bgd;
			TextView tvBgd = rootView.findViewById(id);
			if (tvBgd == null) {
				break missingId;
			}

			id = R.id.tv_cg;
			TextView tvCg = rootView.findViewById(id);
			if (tvCg == null) {
				break missingId;
			}

			id = R.id.tv_ckg;
			TextView tvCkg = rootView.findViewById(id);
			if (tvCkg == null) {
				break missingId;
			}

			id = R.id.tv_cotton;
			TextView tvCotton = rootView.findViewById(id);
			if (tvCotton == null) {
				break missingId;
			}

			id = R.id.tv_cotton_power;
			TextView tvCottonPower = rootView.findViewById(id);
			if (tvCottonPower == null) {
				break missingId;
			}

			id = R.id.tv_count;
			TextView tvCount = rootView.findViewById(id);
			if (tvCount == null) {
				break missingId;
			}

			id = R.id.tv_digunan;
			TextView tvDigunan = rootView.findViewById(id);
			if (tvDigunan == null) {
				break missingId;
			}

			id = R.id.tv_fans_down;
			TextView tvFansDown = rootView.findViewById(id);
			if (tvFansDown == null) {
				break missingId;
			}

			id = R.id.tv_fans_down_control;
			TextView tvFansDownControl = rootView.findViewById(id);
			if (tvFansDownControl == null) {
				break missingId;
			}

			id = R.id.tv_fans_down_power;
			TextView tvFansDownPower = rootView.findViewById(id);
			if (tvFansDownPower == null) {
				break missingId;
			}

			id = R.id.tv_fans_up;
			TextView tvFansUp = rootView.findViewById(id);
			if (tvFansUp == null) {
				break missingId;
			}

			id = R.id.tv_fans_up_control;
			TextView tvFansUpControl = rootView.findViewById(id);
			if (tvFansUpControl == null) {
				break missingId;
			}

			id = R.id.tv_fans_up_power;
			TextView tvFansUpPower = rootView.findViewById(id);
			if (tvFansUpPower == null) {
				break missingId;
			}

			id = R.id.tv_fc;
			TextView tvFc = rootView.findViewById(id);
			if (tvFc == null) {
				break missingId;
			}

			id = R.id.tv_gh_type;
			TextView tvGhType = rootView.findViewById(id);
			if (tvGhType == null) {
				break missingId;
			}

			id = R.id.tv_gj;
			TextView tvGj = rootView.findViewById(id);
			if (tvGj == null) {
				break missingId;
			}

			id = R.id.tv_install;
			TextView tvInstall = rootView.findViewById(id);
			if (tvInstall == null) {
				break missingId;
			}

			id = R.id.tv_jr;
			TextView tvJr = rootView.findViewById(id);
			if (tvJr == null) {
				break missingId;
			}

			// Cast to RegexEditText, so this lookup is stricter than the TextView lookups around
			// it: a view that is only a TextView or a plain EditText fails here.
			id = R.id.tv_name;
			RegexEditText tvName = rootView.findViewById(id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_nbw;
			TextView tvNbw = rootView.findViewById(id);
			if (tvNbw == null) {
				break missingId;
			}

			id = R.id.tv_nbw_power;
			TextView tvNbwPower = rootView.findViewById(id);
			if (tvNbwPower == null) {
				break missingId;
			}

			id = R.id.tv_nzy;
			TextView tvNzy = rootView.findViewById(id);
			if (tvNzy == null) {
				break missingId;
			}

			id = R.id.tv_phone;
			RegexEditText tvPhone = rootView.findViewById(id);
			if (tvPhone == null) {
				break missingId;
			}

			id = R.id.tv_plant_type;
			TextView tvPlantType = rootView.findViewById(id);
			if (tvPlantType == null) {
				break missingId;
			}

			id = R.id.tv_pw;
			TextView tvPw = rootView.findViewById(id);
			if (tvPw == null) {
				break missingId;
			}

			id = R.id.tv_save;
			TextView tvSave = rootView.findViewById(id);
			if (tvSave == null) {
				break missingId;
			}

			id = R.id.tv_sb;
			TextView tvSb = rootView.findViewById(id);
			if (tvSb == null) {
				break missingId;
			}

			id = R.id.tv_seedling_address;
			TextView tvSeedlingAddress = rootView.findViewById(id);
			if (tvSeedlingAddress == null) {
				break missingId;
			}

			id = R.id.tv_seedling_income;
			TextView tvSeedlingIncome = rootView.findViewById(id);
			if (tvSeedlingIncome == null) {
				break missingId;
			}

			id = R.id.tv_sell_type;
			TextView tvSellType = rootView.findViewById(id);
			if (tvSellType == null) {
				break missingId;
			}

			id = R.id.tv_sl;
			TextView tvSl = rootView.findViewById(id);
			if (tvSl == null) {
				break missingId;
			}

			id = R.id.tv_tfj;
			TextView tvTfj = rootView.findViewById(id);
			if (tvTfj == null) {
				break missingId;
			}

			id = R.id.tv_time;
			TextView tvTime = rootView.findViewById(id);
			if (tvTime == null) {
				break missingId;
			}

			// Last lookup; once it passes, id is not read again, because the return below leaves
			// the method.
			id = R.id.tv_wzy;
			TextView tvWzy = rootView.findViewById(id);
			if (tvWzy == null) {
				break missingId;
			}

			// Argument order mirrors the constructor parameters. The cast needs the layout's
			// outermost element to be a LinearLayout; bind called on any other root passes every
			// lookup and then throws ClassCastException at this line.
			return new EditOrderInfoBinding((LinearLayout) rootView, cottonExt, diguanExt, extExt,
					fansDownExt, fansUpExt, fcExt, nbwExt, otherExt, plantExt, sensorExt, zyExt,
					llAddressDetail, llArea, llBgd, llBigCotton, llBigDg, llBigFansDown,
					llBigFansUp, llBigFc, llBigNbw, llBigZy, llBottom, llCkg, llCotton,
					llCottonPower, llCount, llDiguan, llDiguanGj, llFansDown, llFansDownControl,
					llFansDownPower, llFansUp, llFansUpControl, llFansUpPower, llFc, llGhType,
					llIncome, llIncomeAddress, llInstall, llJr, llNbw, llNbwPower, llNzy, llPhone,
					llPlantType, llPw, llSb, llSeedlingAddress, llSl, llTfj, llTime, llType,
					llUserName, llWzy, recOther, recSensor, smartRefresh, swCotton, swDg,
					swFansDown, swFansUp, swFc, swNbw, swZy, tvAddressDetail, tvArea, tvBgd, tvCg,
					tvCkg, tvCotton, tvCottonPower, tvCount, tvDigunan, tvFansDown,
					tvFansDownControl, tvFansDownPower, tvFansUp, tvFansUpControl, tvFansUpPower,
					tvFc, tvGhType, tvGj, tvInstall, tvJr, tvName, tvNbw, tvNbwPower, tvNzy,
					tvPhone, tvPlantType, tvPw, tvSave, tvSb, tvSeedlingAddress, tvSeedlingIncome,
					tvSellType, tvSl, tvTfj, tvTime, tvWzy);
		}
		// Reached only through a break, with id holding the value assigned just before the failed
		// lookup. For example, if ll_area is absent, the et_ lookups and ll_address_detail
		// succeed, id becomes R.id.ll_area, its null check breaks, and getResourceName returns a
		// package:type/entry string ending in id/ll_area.
		String missingId = rootView.getResources().getResourceName(id);
		// The resource name is appended to the fixed prefix, so the message names exactly one id,
		// the first missing one in lookup order; callers that catch NullPointerException around
		// bind also catch the one raised when rootView itself is null.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
