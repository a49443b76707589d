/*
 * Forwards a debounced click to the fragment's sendServerText, so the fragment needs no
 * click-handling code of its own for that view.
 */
package net.seldaro.intelligent.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class SendServerTextListener extends DebouncingOnClickListener {
    final RoomServiceFragment_ViewBinding binding;
    final RoomServiceFragment fragment;

    SendServerTextListener(RoomServiceFragment_ViewBinding binding, RoomServiceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        // The debouncing in the base class drops repeat clicks that arrive before the next
        // main-loop post.
        this.fragment.sendServerText();
    }
}
