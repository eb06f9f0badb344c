/*
 * Returns OptionImpl as Option2 and OptionMapperImpl<OptionKey, Option2> as OptionMapper by
 * handing back each argument as is; null is not checked here.
 */
package com.valvidor.reading.injection.module;

import wizardmvp.Option2;
import wizardmvp.OptionImpl;
import wizardmvp.OptionKey;
import wizardmvp.OptionMapper;
import wizardmvp.OptionMapperImpl;

public class OptionBindingModule {
    Option2 bindOption(OptionImpl option) {
        return option;
    }

    OptionMapper<OptionKey, Option2> bindOptionMapper(OptionMapperImpl<OptionKey, Option2> optionImplMapper) {
        return optionImplMapper;
    }
}
