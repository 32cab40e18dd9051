/*
 * Binds the team detail layout, which has a FrameLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TextView for the team count. inflate and inflateAndAttach create the
 * layout and delegate to bind. bind checks the three children in nested order and either returns a
 * complete binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evbedor.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TeamDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView teamCount;

    private TeamDetailBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView teamCount) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.smartRefresh = smartRefresh;
        this.teamCount = teamCount;
    }

    @NonNull
    public static TeamDetailBinding bind(@NonNull View view) {
        RecyclerView recycler;
        SmartRefreshLayout smartRefresh;
        // Preset to rec, the first ID checked. Each failing branch overwrites it, so a missing
        // smart view with rec present reports smart.
        int id = R.id.rec;
        if ((recycler = view.findViewById(R.id.rec)) != null) {
            if ((smartRefresh = view.findViewById(R.id.smart)) != null) {
                // Looked up only after rec and smart were both found, so when several are missing,
                // tv_team_count is never the one named.
                TextView teamCount = view.findViewById(R.id.tv_team_count);
                if (teamCount == null) {
                    id = R.id.tv_team_count;
                } else {
                    // The FrameLayout cast comes after all lookups succeed, so a wrong root type
                    // surfaces as ClassCastException only when every child exists.
                    return new TeamDetailBinding((FrameLayout) view, recycler, smartRefresh, teamCount);
                }
            } else {
                id = R.id.smart;
            }
        }
        // Reached only when a lookup failed, because the one successful path returns above.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return TeamDetailBinding.inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static TeamDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null; inflate
            // passes null and false, so it never gets here.
            parent.addView(root);
        }
        return TeamDetailBinding.bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
