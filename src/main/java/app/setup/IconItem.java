/*
 * Immutable value holding an icon, an int label resource, an optional Transition and a Function0
 * handler, with equality and hashing over all four fields. The masked constructor puts in the
 * defaults before delegating to the main one, which rejects a null icon or handler.
 */
package app.setup;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IconItem {

	private final ImageVector icon;
	private final int labelResource;
	/**
	 * May be null. equals compares it with a null-aware check, and hashCode counts a null action
	 * as 0.
	 */
	private final Transition action;
	private final Function0 handler;

	public IconItem(ImageVector icon, int labelResource, Transition action, Function0 handler) {
		Intrinsics.checkNotNullParameter(icon, "icon");
		Intrinsics.checkNotNullParameter(handler, "handler");
		this.icon = icon;
		this.labelResource = labelResource;
		this.action = action;
		this.handler = handler;
	}

	// Bits set in mask replace the matching argument with its default: 4 for action, 8 for handler.
	public IconItem(ImageVector icon, int labelResource, Transition action, Function0 handler, int mask, DefaultConstructorMarker marker) {
		// For example, mask 12 sets both bits, so the item gets a null action and
		// NoOpHandler.instance, whatever was passed for those two arguments.
		this(icon, labelResource, (mask & 4) != 0 ? null : action, (mask & 8) != 0 ? NoOpHandler.instance : handler);
	}

	public final Transition getAction() {
		return this.action;
	}

	public final Function0 getHandler() {
		return this.handler;
	}

	public final ImageVector getIcon() {
		return this.icon;
	}

	public final int getLabelResource() {
		return this.labelResource;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof IconItem)) {
			return false;
		} else {
			IconItem that = (IconItem) other;
			if (!Intrinsics.areEqual(this.icon, that.icon)) {
				return false;
			} else if (this.labelResource != that.labelResource) {
				return false;
			} else if (!Intrinsics.areEqual(this.action, that.action)) {
				return false;
			} else return Intrinsics.areEqual(this.handler, that.handler);
		}
	}

	@Override
	public int hashCode() {
		// Combines the fields with multiplier 31 in declaration order, so equal items give equal
		// hashes.
		return ((this.icon.hashCode() * 31 + this.labelResource) * 31 + (this.action == null ? 0 : this.action.hashCode())) * 31 + this.handler.hashCode();
	}

	@Override
	public String toString() {
		return "Icon(icon=" + this.icon + ", labelResource=" + this.labelResource + ", action=" + this.action + ", handler=" + this.handler + ")";
	}
}
