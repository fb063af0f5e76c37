/*
 * Opens a bottom-sheet dialog for naming a new class group; secondaryText submits through
 * CreateGroupSubmitListener and primaryText closes the dialog through DialogDismissListener.
 */
package com.valmerix.adapter;

import android.view.View;

import com.valmerix.StyleIds;
import com.valmerix.databinding.CreateGroupBinding;

public final class CreateGroupClickListener implements View.OnClickListener {
    public final GroupListAdapter2 adapter;

    @Override
    public final void onClick(View v) {
        GroupListAdapter2 groupListAdapter = this.adapter;
        // A new binding and dialog are made on every tap, so text typed earlier does not carry
        // over.
        CreateGroupBinding binding = CreateGroupBinding.inflate(groupListAdapter.activity.getLayoutInflater());
        com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this.adapter.activity, StyleIds.AppBottomSheetDialogTheme2);
        dialog.setContentView(binding.getConstraintRoot());
        // Cancelable, so the back button also closes the sheet without submitting.
        dialog.setCancelable(true);
        binding.secondaryText.setOnClickListener(new CreateGroupSubmitListener(this, binding, dialog));
        binding.primaryText.setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }

    public CreateGroupClickListener(GroupListAdapter2 groupListAdapter) {
        this.adapter = groupListAdapter;
    }
}
