package com.valvidor.reading.injection.module;

import option.Option2;
import option.OptionImpl;
import option.OptionKey;
import option.OptionMapper;
import option.OptionMapperImpl;

/**
 * Both methods return their argument unchanged, so the OptionMapperImpl type arguments must match
 * the OptionMapper ones exactly.
 */
public class OptionBindingModule {
    Option2 bindOption(OptionImpl option) {
        return option;
    }

    OptionMapper<OptionKey, Option2> bindOptionMapper(OptionMapperImpl<OptionKey, Option2> optionImplMapper) {
        return optionImplMapper;
    }
}
