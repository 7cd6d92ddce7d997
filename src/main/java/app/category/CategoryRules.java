/*
 * Builds the default set of schedule entries for one category and reads two setup labels from
 * string resources. A single shared instance is created lazily by the Companion from the
 * application context. The static getInstance() stays null until Companion.getInstance has run
 * once.
 */
package app.category;

import android.content.Context;

import app.R;

import schedule.ScheduleEntry;

import idgen.RandomId;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * CategoryRules class.
 *
 */
public final class CategoryRules {

	/**
	 * CategoryRules class static section.
	 *
	 */
	public static final Companion Companion = new Companion(null);

	/**
	 * MAX_CATEGORY_RULES property.
	 *
	 */
	public static final int MAX_CATEGORY_RULES = 8;

	/**
	 * instance property.
	 *
	 */
	private static CategoryRules instance;

	/**
	 * context property.
	 *
	 */
	private final Context context;

	private CategoryRules(final Context context) {
		super();
		this.context = context;
	}

	public CategoryRules(final Context context, final DefaultConstructorMarker marker) {
		this(context);
	}

	public final String getGamesLabel() {
		String games = context.getString(R.string.setup_category_games);
		Intrinsics.checkNotNullExpressionValue(games, "context.getString(R.string.setup_category_games)");

		return games;
	}

	public final String getAllowedLabel() {
		String allowed = context.getString(R.string.setup_category_allowed);
		Intrinsics.checkNotNullExpressionValue(allowed, "context.getString(R.string.setup_category_allowed)");

		return allowed;
	}

	public final List<ScheduleEntry> buildRules(final String categoryId) {
		Intrinsics.checkNotNullParameter(categoryId, "categoryId");

		List<ScheduleEntry> rules = new ArrayList<>();

		// These are durations in milliseconds: 30 * 60 * 1000 = 1,800,000, the 3h value is
		// 10,800,000 and the 6h value is 21,600,000, all well within int range.
		int ms30m = 30 * 60 * 1000;
		int ms3h = 3 * 60 * 60 * 1000;
		int ms6h = 6 * 60 * 60 * 1000;

		// The first three entries pass false as the third argument and carry the durations above.
		// Each entry gets its own id from RandomId, and 23 * 60 + 59 evaluates to 1439.
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, false,
				(byte) 31, ms30m, 0, 23 * 60 + 59, 0, 0, true));
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, false,
				(byte) 96, ms3h, 0, 23 * 60 + 59, 0, 0, true));
		// Byte.MAX_VALUE is 127, and this is the only one of the first three entries whose last
		// argument is false.
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, false,
				Byte.MAX_VALUE, ms6h, 0, 23 * 60 + 59, 0, 0, false));

		// The remaining four entries pass true with a zero duration and pair the byte values 31
		// and 96 with two ranges each, for example 0 to 359 and 1080 to 1439.
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, true,
				(byte) 31, 0, 0, 5 * 60 + 59, 0, 0, false));
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, true,
				(byte) 31, 0, 18 * 60, 23 * 60 + 59, 0, 0, false));
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, true,
				(byte) 96, 0, 0, 8 * 60 + 59, 0, 0, false));
		rules.add(new ScheduleEntry(RandomId.instance.generate(), categoryId, true,
				(byte) 96, 0, 20 * 60, 23 * 60 + 59, 0, 0, false));

		// Seven entries in total are returned through Kotlin's toList rather than as the working
		// ArrayList.
		return CollectionsKt.toList(rules);
	}

	/**
	 * CategoryRules class static section.
	 *
	 */
	public static final class Companion {

		private Companion() {
			super();
		}

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}

		public final CategoryRules getInstance(final Context context) {
			Intrinsics.checkNotNullParameter(context, "context");

			// Only the first call creates the instance, and later calls ignore their context
			// argument.
			if (CategoryRules.getInstance() == null) {
				// The application context is stored so the long-lived instance does not keep a
				// shorter-lived context, such as an Activity, alive.
				Context applicationContext = context.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
				CategoryRules.setInstance(new CategoryRules(applicationContext, null));
			}

			CategoryRules categoryRules = CategoryRules.getInstance();
			Intrinsics.checkNotNull(categoryRules);

			return categoryRules;
		}
	}

	public static final CategoryRules getInstance() {
		return instance;
	}

	public static final void setInstance(final CategoryRules categoryRules) {
		instance = categoryRules;
	}
}
