// Stand-in of the token SDK's transport start parameters: which token interfaces to serve.
package ru.ralvitor.rttransport;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class InitParameters {
    final Set<TokenInterface> enabledTokenInterfaces;

    private InitParameters(Set<TokenInterface> enabled) {
        this.enabledTokenInterfaces = enabled;
    }

    public static class Builder {
        private final Set<TokenInterface> enabled = EnumSet.noneOf(TokenInterface.class);

        public Builder setEnabledTokenInterfaces(TokenInterface... interfaces) {
            enabled.clear();
            enabled.addAll(Arrays.asList(interfaces));
            return this;
        }

        public InitParameters build() {
            return new InitParameters(EnumSet.copyOf(enabled.isEmpty() ? EnumSet.allOf(TokenInterface.class) : enabled));
        }
    }
}
