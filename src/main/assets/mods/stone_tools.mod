mod=stone_tools
version=1
