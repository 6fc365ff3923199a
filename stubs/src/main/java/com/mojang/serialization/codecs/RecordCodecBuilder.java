// Stand-in for DataFixerUpper's RecordCodecBuilder: a record of three fields as a Map from field name to value.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    private void encodeInto(O value, Map<String, Object> fields) {
        fields.put(field.name(), field.codec().encode(getter.apply(value)));
    }

    public static final class Instance<O> {
        public <F1, F2, F3> P3<O, F1, F2, F3> group(
                RecordCodecBuilder<O, F1> first,
                RecordCodecBuilder<O, F2> second,
                RecordCodecBuilder<O, F3> third
        ) {
            return new P3<>(first, second, third);
        }
    }

    public interface Function3<F1, F2, F3, O> {
        O apply(F1 first, F2 second, F3 third);
    }

    public record P3<O, F1, F2, F3>(
            RecordCodecBuilder<O, F1> first,
            RecordCodecBuilder<O, F2> second,
            RecordCodecBuilder<O, F3> third
    ) {
        public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
            return new Codec<>() {
                @Override
                public Object encode(O value) {
                    // The record becomes a LinkedHashMap of plain Java values in group order; the
                    // library's codecs encode through a DynamicOps format and return a DataResult
                    // instead.
                    Map<String, Object> fields = new LinkedHashMap<>();
                    first.encodeInto(value, fields);
                    second.encodeInto(value, fields);
                    third.encodeInto(value, fields);
                    return fields;
                }

                @Override
                public O decode(Object data) {
                    Map<?, ?> fields = (Map<?, ?>) data;
                    return constructor.apply(
                            first.field().decode(fields), second.field().decode(fields), third.field().decode(fields));
                }
            };
        }
    }
}
