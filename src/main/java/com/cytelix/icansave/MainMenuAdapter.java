/*
 * Feeds a RecyclerView with one menu row per MainMenu entry and turns a tap on a row into the
 * launch of a matching screen. The adapter keeps the context and list given at construction.
 * onCreateViewHolder inflates a row, the holder looks up its three views once, onBindViewHolder
 * fills them from the entry at the position, and getItemCount reports the list size. The screen to
 * open is chosen from the entry's lowercased display name, so the menu text and the comparison
 * strings must agree.
 */
package com.cytelix.icansave;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytelix.icansave.uid.menu.AccessCapitalActivity;
import com.cytelix.icansave.uid.menu.BusinessTipsActivity;
import com.cytelix.icansave.uid.menu.BusinessTrainingActivity;
import com.cytelix.icansave.uid.menu.CreditDevelopmentActivity;
import com.cytelix.icansave.uid.menu.DevelopmentTipsActivity;
import com.cytelix.icansave.uid.menu.SavingActivity;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MainMenuHolder> {
    Context context;
    List<MainMenu> mainMenuList;

    public MainMenuAdapter(Context context, List<MainMenu> mainMenuList) {
        this.context = context;
        this.mainMenuList = mainMenuList;
    }

    @NonNull
    @Override
    public MainMenuAdapter.MainMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToParent false gives the row the parent's layout
        // params and leaves adding the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.single_main_menu_item, parent, false);
        return new MainMenuAdapter.MainMenuHolder(view);
    }

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onBindViewHolder(@NonNull MainMenuAdapter.MainMenuHolder holder, int position) {
        MainMenu mainMenu = mainMenuList.get(position);
        holder.menuName.setText(mainMenu.getMenuName());
        holder.menuImage.setImageResource(mainMenu.getMenuImage());

        // A new listener is set on every bind and captures this position's entry, so a recycled
        // holder never launches the screen of the entry it showed before.
        holder.menuCard.setOnClickListener(view -> {

            // Matching ignores case: a name of "Saving" lowers to "saving" and opens
            // SavingActivity, while a name that matches none of the six strings makes the tap do
            // nothing.
            if (mainMenu.getMenuName().toLowerCase().equals("saving")) {
                context.startActivity(new Intent(context, SavingActivity.class));
            }

            else if (mainMenu.getMenuName().toLowerCase().equals("access capital")) {
                context.startActivity(new Intent(context, AccessCapitalActivity.class));
            }

            else if (mainMenu.getMenuName().toLowerCase().equals("credit for development")) {
                context.startActivity(new Intent(context, CreditDevelopmentActivity.class));
            }

            else if (mainMenu.getMenuName().toLowerCase().equals("business training")) {
                context.startActivity(new Intent(context, BusinessTrainingActivity.class));
            }

            else if (mainMenu.getMenuName().toLowerCase().equals("business tips")) {
                context.startActivity(new Intent(context, BusinessTipsActivity.class));
            }

            else if (mainMenu.getMenuName().toLowerCase().equals("personal development tips")) {
                context.startActivity(new Intent(context, DevelopmentTipsActivity.class));
            }

        });
    }

    @Override
    public int getItemCount() {
        return mainMenuList.size();
    }

    public class MainMenuHolder extends RecyclerView.ViewHolder {

        TextView menuName;
        ImageView menuImage;
        LinearLayout menuCard;

        public MainMenuHolder(@NonNull View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.menu_name);
            menuImage = itemView.findViewById(R.id.menu_image);
            menuCard = itemView.findViewById(R.id.menu_card);
        }
    }

}
