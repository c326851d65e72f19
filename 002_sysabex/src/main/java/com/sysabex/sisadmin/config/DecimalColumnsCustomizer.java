package com.sysabex.sisadmin.config;

import java.math.BigDecimal;

import org.eclipse.persistence.config.SessionCustomizer;
import org.eclipse.persistence.descriptors.ClassDescriptor;
import org.eclipse.persistence.internal.helper.DatabaseField;
import org.eclipse.persistence.mappings.DatabaseMapping;
import org.eclipse.persistence.mappings.DirectToFieldMapping;
import org.eclipse.persistence.sessions.Session;

/**
 * The entities map amounts, percentages and marks to BigDecimal without a precision or scale, for
 * which the generated tables would get DECIMAL(38) columns with no decimal places. Such columns
 * are made DECIMAL(19,2); a column whose size the entity gives is left as it is.
 */
public class DecimalColumnsCustomizer implements SessionCustomizer {

	@Override
	public void customize(Session session) throws Exception {
		for (ClassDescriptor descriptor : session.getDescriptors().values()) {
			for (DatabaseMapping mapping : descriptor.getMappings()) {
				if (mapping instanceof DirectToFieldMapping
						&& BigDecimal.class.equals(attributeType(descriptor.getJavaClass(), mapping.getAttributeName()))) {
					DatabaseField field = mapping.getField();
					if (field.getPrecision() == 0 && field.getScale() == 0
							&& (field.getLength() == 0 || field.getLength() == 255)) {
						field.setPrecision(19);
						field.setScale(2);
					}
				}
			}
		}
	}

	/** The declared type of the entity's field of that name, or null. */
	private static Class<?> attributeType(Class<?> entity, String name) {
		for (Class<?> c = entity; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name).getType();
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
		return null;
	}
}
