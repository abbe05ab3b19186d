/*
 * Gson serializer that writes an EquipStatus as the bare JSON primitive returned by its
 * getValue(), rather than as an object of its fields.
 */
package com.zenronix.payment.pay.ali.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

public class EquipStatusAdapter implements JsonSerializer<EquipStatus> {

	@Override
	public JsonElement serialize(EquipStatus equipStatus, java.lang.reflect.Type type,
			JsonSerializationContext jsonSerializationContext) {
		return new JsonPrimitive(equipStatus.getValue());
	}

}
