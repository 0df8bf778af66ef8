/*
 * Three order states keyed by the int codes 0 to 2; fromValue looks a code up in the map built by
 * the static block and returns NOT_FULFILL for any code missing from it.
 */
package app.trade2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;

public enum OrderStatus {
	NOT_FULFILL(0),
	FULFILLED_ORDER(1),
	ORDER_COMPLETED(2);

	private final int value;

	OrderStatus(int v) {
		this.value = v;
	}

	public final int getValue() {
		return this.value;
	}

	public static final OrderStatusLookup Companion = new OrderStatusLookup(null);

	public static final java.util.Map getMap() {
		return map;
	}

	public static final OrderStatus fromValue(int value) {
		return Companion.find(value);
	}

	public static final class OrderStatusLookup {
		/**
		 * The marker argument is ignored; this only reaches the private constructor.
		 */
		public OrderStatusLookup(DefaultConstructorMarker marker) {
			this();
		}

		private OrderStatusLookup() {
		}

		public final OrderStatus find(int value) {
			OrderStatus mapped = (OrderStatus) getMap().get(value);
			// For example, fromValue(2) gives ORDER_COMPLETED and fromValue(9) gives NOT_FULFILL.
			return mapped != null ? mapped : OrderStatus.NOT_FULFILL;
		}
	}

	private static final java.util.Map<Integer, OrderStatus> map;

	static {
		java.util.Map<Integer, OrderStatus> byValue = new java.util.LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(
			OrderStatus.values().length), 16));

		for (OrderStatus it : OrderStatus.values()) {
			byValue.put(it.getValue(), it);
		}
		map = byValue;
	}
}
